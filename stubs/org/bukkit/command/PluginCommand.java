// Stand-in for the Bukkit server API: a command that plugin.yml names, run by its executor.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, the sender gets the usage, as the server sends it. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit runs the plugin when no executor is set.
		boolean handled = executor != null && executor.onCommand(sender, this, label, args);
		if (!handled && !usage.isEmpty()) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return handled;
	}
}
