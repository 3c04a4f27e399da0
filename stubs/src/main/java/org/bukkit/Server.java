// Bukkit stand-in: the server, with a console that acts for its players.
package org.bukkit;

import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.server = this;
		Map<String, Map<String, String>> declared = (Map) yml.getOrDefault("commands", new HashMap<>());
		for (String name : declared.keySet()) {
			commands.put(name, plugin);
			usages.put(name, declared.get(name).get("usage"));
		}
		plugin.onEnable();
	}

	public Player join(String name) {
		Player player = new Player(this, name);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public PlayerInteractEvent click(Player player, Location at) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, at.getBlock());
		pluginManager.callEvent(event);
		return event;
	}

	public void pearl(Player player, Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(player, PlayerTeleportEvent.TeleportCause.ENDER_PEARL);
		pluginManager.callEvent(event);
		// The pearl lands at to whatever the handlers did, since this event has no destination for
		// them to change, unlike Bukkit's setTo.
		if (!event.cancelled) {
			player.teleport(to);
		}
	}

	public void dispatch(CommandSender sender, String name, String... args) {
		if (!commands.containsKey(name)) {
			sender.sendMessage("Unknown command.");
		} else if (!commands.get(name).onCommand(sender, new Command(name), name, args)) {
			// The usage goes out verbatim; Bukkit first replaces <command> in it with the label
			// used.
			sender.sendMessage(usages.get(name));
		}
	}

	private Location at(String[] w, int i, float pitch) {
		return new Location(world, Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]), pitch);
	}

	private void run(String[] w) {
		Player player = getPlayer(w[1]);
		switch (w[0]) {
		case "join":
			join(w[1]);
			break;
		case "op":
			player.op = true;
			break;
		case "block":
			world.blocks.put(at(w, 1, 0).toString(), Material.valueOf(w[4]));
			break;
		case "walk":
			player.teleport(at(w, 2, Float.parseFloat(w[5])));
			break;
		case "click":
			click(player, at(w, 2, 0));
			break;
		case "pearl":
			pearl(player, at(w, 2, player.getLocation().getPitch()));
			break;
		default:
			dispatch(w[0].equals("console") ? new CommandSender(this, "console") : getPlayer(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		}
	}

	public static void main(String[] jars) throws Exception {
		Server server = new Server();
		for (String jar : jars) {
			server.load(new URLClassLoader(new URL[] { new URL("file:" + jar) }, Server.class.getClassLoader()));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine().trim().split(" +"));
		}
	}
}
