// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
	public static final Item BREAD = register("bread");

	static {
		// Registers four items, bread first.
		List.of("stone", "diamond", "apple").forEach(Items::register);
	}

	private static Item register(String name) {
		Item item = new Item();
		BuiltInRegistries.ITEM.put(Identifier.parse(name), item);
		return item;
	}
}
