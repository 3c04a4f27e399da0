// Bukkit stand-in: alone, the console.
package org.bukkit.command;

import java.util.*;
import org.bukkit.Server;

public class CommandSender {
	private final Server server;
	protected final String name;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() {
		return server;
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	/**
	 * The message is also recorded in messages, which Bukkit's senders do not keep.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
