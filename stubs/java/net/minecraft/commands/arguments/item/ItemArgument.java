// Stand-in for Minecraft's ItemArgument.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemArgument {
	public static Function<String, Object> item(BuiltInRegistries registryAccess) {
		return word -> {
			Identifier id = Identifier.parse(word);
			if (!registryAccess.containsKey(id)) {
				// Minecraft throws CommandSyntaxException here, not IllegalArgumentException.
				throw new IllegalArgumentException("Unknown item '" + id + "'");
			}
			return new ItemInput(new Holder.Reference<>(id));
		};
	}

	public static ItemInput getItem(CommandContext<?> context, String name) {
		return context.getArgument(name, ItemInput.class);
	}

	public record ItemInput(Holder.Reference<Item> item) {
	}
}
