// Stand-in for Kaleido Config's ReflectiveConfig: values live in memory.
package folk.sisby.kaleido.api;

import folk.sisby.kaleido.lib.quiltconfig.api.values.TrackedValue;
import folk.sisby.kaleido.lib.quiltconfig.api.values.ValueMap;

import java.nio.file.Path;

public class ReflectiveConfig {
	public static <C> C createToml(Path directory, String family, String id, Class<C> type) {
		try {
			// No TOML file is read or written here, unlike Kaleido.
			return type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	protected <T> TrackedValue<T> value(T defaultValue) {
		return new TrackedValue<>(defaultValue);
	}

	protected <T> ValueMap<T> map(T defaultValue) {
		return new ValueMap<>();
	}
}
