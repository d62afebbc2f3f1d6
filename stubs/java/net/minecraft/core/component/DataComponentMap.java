// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.HashMap;

public class DataComponentMap extends HashMap<String, Object> {
	/**
	 * Builder and map are one mutable object.
	 */
	public static DataComponentMap builder() {
		return new DataComponentMap();
	}

	public DataComponentMap set(String type, Object value) {
		put(type, value);
		return this;
	}

	public DataComponentMap build() {
		return this;
	}
}
