// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries extends LinkedHashMap<Identifier, Item> {
	/**
	 * Unknown ids give null here, where Minecraft's defaulted item registry gives air.
	 */
	public static final BuiltInRegistries ITEM = new BuiltInRegistries();

	public Identifier getKey(Item item) {
		return entrySet().stream().filter(entry -> entry.getValue() == item).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Optional<Item> getOptional(Identifier id) {
		return Optional.ofNullable(get(id));
	}

	public Optional<Holder.Reference<Item>> getRandom(Random random) {
		return keySet().stream().skip(isEmpty() ? 0 : random.nextInt(size())).findFirst().map(Holder.Reference::new);
	}
}
