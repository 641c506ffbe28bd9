// Stand-in of the server that hosts the plug-in, see README. It reads plugin.yml, enables the
// plug-in, then takes lines from standard input: "/<label> <args>" typed by an admin player, or
// "kill <ENTITY_TYPE>" for a mob that this player kills.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server {

	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	final List<PluginCommand> commands = new ArrayList<>();
	public final World world = new World("world");
	public final CraftPlayer player = new CraftPlayer("Steve", "MobDrops.Admin");
	public final CommandSender console = new CommandSender() {

		public void sendMessage(String message) {

			System.out.println("[chat CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {

			return true;
		}
	};

	public static void main(String[] args) throws Exception {

		CraftServer server = new CraftServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

		for(String line = in.readLine(); line != null; line = in.readLine()) {

			try {

				server.type(server.player, line);
			} catch(Exception e) {System.out.println("[error] " + e);}
		}
	}

	public CraftServer() throws ReflectiveOperationException {

		Map<String, Double> balances = new HashMap<>();

		// There is no Vault plugin here: deposits add up per player name in memory, and each new
		// balance prints with two decimals.
		servicesManager.register(Economy.class, (player, amount) -> System.out.printf(Locale.ROOT, "[balance %s] %.2f%n", player.getName(), balances.merge(player.getName(), amount, Double::sum)));

		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));

		for(String name : description.getConfigurationSection("commands").getKeys(false)) {

			commands.add(new PluginCommand(name, description.getStringList("commands." + name + ".aliases")));
		}

		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();

		plugin.init(this, description.getString("name"));
		// Unlike Bukkit, skips onLoad and enables the plug-in inside the constructor.
		plugin.onEnable();
	}

	/**
	 * Runs one line as the sender typed it. A kill is always by the admin player.
	 */
	public void type(CommandSender sender, String line) throws ReflectiveOperationException {

		if(line.startsWith("/")) {

			String[] words = line.substring(1).trim().split(" +");
			PluginCommand command = getPluginCommand(words[0]);

			if(command == null) sender.sendMessage("Unknown command");
			else command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}

		if(line.startsWith("kill ")) {

			// Every kill is credited to the admin player, at 0,64,0 in world.
			pluginManager.callEvent(new EntityDeathEvent(new LivingEntity(EntityType.valueOf(line.substring(5).trim()), player, new Location(world, 0, 64, 0))));
		}
	}

	public PluginManager getPluginManager() {

		return pluginManager;
	}

	public ServicesManager getServicesManager() {

		return servicesManager;
	}

	public PluginCommand getPluginCommand(String name) {

		for(PluginCommand command : commands) {

			if(command.getName().equalsIgnoreCase(name) || command.getAliases().stream().anyMatch(name::equalsIgnoreCase)) return command;
		}
		return null;
	}
}
