// Stand-in for Kaleido Config's TrackedValue.
package folk.sisby.kaleido.lib.quiltconfig.api.values;

public class TrackedValue<T> {
	private final T defaultValue;
	private T value;

	public TrackedValue(T defaultValue) {
		this.defaultValue = value = defaultValue;
	}

	public T value() {
		return value;
	}

	public void setValue(T value, boolean serialize) {
		// serialize is ignored; nothing is saved.
		this.value = value;
	}

	public T getDefaultValue() {
		return defaultValue;
	}
}
