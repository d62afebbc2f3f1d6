// Stand-in for Kaleido Config's ValueMap.
package folk.sisby.kaleido.lib.quiltconfig.api.values;

import java.util.HashMap;

public class ValueMap<T> extends HashMap<String, T> {
	public TrackedValue<ValueMap<T>> build() {
		return new TrackedValue<>(this);
	}
}
