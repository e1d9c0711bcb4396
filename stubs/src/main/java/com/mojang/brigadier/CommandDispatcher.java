// Stand-in of Brigadier: holds command trees and runs a typed command, word by word; literals are
// matched first, then arguments, and a word that fits nothing refuses the command.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		// Adds a separate root even for a repeated literal, and match takes the first; Brigadier
		// merges same-named nodes.
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		List<ArgumentBuilder<S, ?>> candidates = roots;
		ArgumentBuilder<S, ?> node = null;
		Map<String, Object> arguments = new HashMap<>();
		// Splits on spaces alone, so quoted or multi-word arguments cannot be given.
		for (String word : input.trim().split(" +")) {
			node = match(candidates, word, arguments);
			candidates = node.getArguments();
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}

	private ArgumentBuilder<S, ?> match(List<ArgumentBuilder<S, ?>> candidates, String word, Map<String, Object> arguments) throws CommandSyntaxException {
		for (ArgumentBuilder<S, ?> candidate : candidates) {
			if (candidate instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word))
				return candidate;
		}
		CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command: " + word);
		for (ArgumentBuilder<S, ?> candidate : candidates) {
			if (candidate instanceof RequiredArgumentBuilder<?, ?> required) {
				try {
					arguments.put(required.getName(), required.getType().parse(word));
					return candidate;
				} catch (CommandSyntaxException e) {
					failure = e;
				}
			}
		}
		throw failure;
	}
}
