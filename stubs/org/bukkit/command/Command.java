// Stand-in for the Bukkit server API: a command with its name and usage.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class Command {
	private final String name;
	protected final String usage;

	/** Without a usage of its own, a command's usage is "/" and its name. */
	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage == null ? "/" + name : usage;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);

	/** The names of online players that start with the last argument. */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> names = new ArrayList<String>();
		if (args.length == 0) {
			return names;
		}
		String last = args[args.length - 1].toLowerCase();
		// Unlike Bukkit, this lists players the sender can't see and leaves them unsorted.
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getName().toLowerCase().startsWith(last)) {
				names.add(player.getName());
			}
		}
		return names;
	}
}
