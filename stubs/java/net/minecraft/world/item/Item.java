// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public class Item {
	public Component getName(ItemStack stack) {
		// A missing name gives null; Minecraft gives empty.
		return (Component) stack.getComponents().get(DataComponents.ITEM_NAME);
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}
}
