// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) {
		CommandContext<S> context = new CommandContext<>(source);
		ArgumentBuilder<S> node = root;
		// Each word is parsed alone and the first child that accepts it wins; Brigadier throws
		// CommandSyntaxException where this throws IllegalArgumentException.
		for (String word : input.split(" ")) {
			RuntimeException error = new IllegalArgumentException("Unknown argument '" + word + "'");
			ArgumentBuilder<S> parent = node;
			for (ArgumentBuilder<S> child : parent.children) {
				try {
					if (child.type != null) {
						context.put(child.name, child.type.apply(word));
					} else if (!child.name.equals(word)) {
						continue;
					}
					node = child;
					break;
				} catch (RuntimeException e) {
					error = e;
				}
			}
			if (node == parent) {
				throw error;
			}
		}
		if (node.command == null) {
			throw new IllegalArgumentException("Incomplete command '" + input + "'");
		}
		return node.command.applyAsInt(context);
	}
}
