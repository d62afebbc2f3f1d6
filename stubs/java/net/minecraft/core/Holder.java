// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface Holder {
	/**
	 * Holds the id only, not the item.
	 */
	record Reference<T>(Identifier key) {
		public String getRegisteredName() {
			return key.toString();
		}
	}
}
