// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public class BoolArgumentType {
	public static Function<String, Object> bool() {
		return word -> {
			if (!word.matches("true|false")) {
				// Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
				throw new IllegalArgumentException("Invalid boolean '" + word + "'");
			}
			return Boolean.valueOf(word);
		};
	}

	public static boolean getBool(CommandContext<?> context, String name) {
		return context.getArgument(name, Boolean.class);
	}
}
