// Stand-in for the Bukkit server API: what runs a command.
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false when the command was not used right, so that the server sends its usage. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
