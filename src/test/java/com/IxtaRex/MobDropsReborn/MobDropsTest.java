/*
 * Runs the plug-in end to end in an in-process CraftServer. Each test starts a fresh server with
 * no config file, types lines as the admin player, and checks the captured standard output and the
 * config.yml on disk. Type clears the capture first, so it returns only the output of its own
 * lines. Drops reads the file, not the plug-in's memory.
 */
package com.IxtaRex.MobDropsReborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class MobDropsTest {
	
	static final File CONFIG = new File("plugins/MobDropsReborn/config.yml");
	
	final PrintStream out = System.out;
	final Locale locale = Locale.getDefault();
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	CraftServer server;
	
	@BeforeEach
	public void Start() throws Exception {
		
		// The file is deleted before the server is built, so enabling starts from the bundled
		// defaults rather than from an earlier test's edits.
		CONFIG.delete();
		server = new CraftServer();
		// Output is redirected only after construction, so anything printed while enabling is not
		// captured.
		System.setOut(new PrintStream(printed, true));
	}
	
	@AfterEach
	public void Stop() {
		
		System.setOut(out);
		Locale.setDefault(locale);
	}
	
	String Type(String... lines) throws Exception {
		
		printed.reset();
		
		for(String line : lines) server.type(server.player, line);
		
		return printed.toString();
	}
	
	static List<String> Drops(String mob) {
		
		return YamlConfiguration.loadConfiguration(CONFIG).getStringList("Mobs."+mob+".Drops");
	}
	
	@Test
	public void StartWritesConfigWithDefaults() {
		
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		
		assertTrue(config.getBoolean("EconomyOptions.DisplayChatMsg"));
		assertEquals(276, config.getInt("Items.ZombieSword.id"));
		assertEquals(List.of("ZombieSword-50", "Bone-100", "MONEY-5/10"), Drops("ZOMBIE"));
	}
	
	@Test
	public void HelpPageForBothSpellingsAndUnknownArguments() throws Exception {
		
		// A bare command, either label in any case, and unknown subcommands with zero to three
		// arguments all fall through to the five-line help.
		for(String line : new String[] {"/md", "/MobDrops", "/mD Foo", "/MD Foo Bar", "/md Foo zombie Bone-5"}) {
			
			String output = Type(line);
			
			assertEquals(5, output.lines().count(), line);
			assertTrue(output.contains("/MD ReloadConfig"), line);
		}
	}
	
	@Test
	public void AddDropSavesUnderTheKeysSpelling() throws Exception {
		
		assertTrue(Type("/md AddDrop zombie Foo-5").contains("The drop has been added successfully !"));
		// The lower-case mob name is saved under the upper-case ZOMBIE key, and the new drop is
		// appended last.
		assertEquals(List.of("ZombieSword-50", "Bone-100", "MONEY-5/10", "Foo-5"), Drops("ZOMBIE"));
		assertTrue(Type("/md AddDrop ghast Foo-5").contains("This is not a valid mob."));
	}
	
	@Test
	public void RemoveDropRemovesTheFirstMatchIgnoringCase() throws Exception {
		
		Type("/md AddDrop ZOMBIE Bone-100");
		
		assertTrue(Type("/MobDrops RemoveDrop Zombie bone-100").contains("The drop was removed successfully !"));
		// The list [ZombieSword-50, Bone-100, MONEY-5/10, Bone-100] loses the first
		// case-insensitive match of bone-100, which leaves the appended copy at the end.
		assertEquals(List.of("ZombieSword-50", "MONEY-5/10", "Bone-100"), Drops("ZOMBIE"));
		assertTrue(Type("/md RemoveDrop ghast Bone-100").contains("This is not a valid mob."));
		assertTrue(Type("/md RemoveDrop zombie Foo-5").contains("That drop doesnt exists !"));
	}
	
	@Test
	public void ReloadConfigKeepsEditsOnDiskAndWritesMissingDefaults() throws Exception {
		
		YamlConfiguration edited = new YamlConfiguration();
		
		// Only ZOMBIE is written, so the SKELETON list checked below can come only from the
		// defaults.
		edited.set("Mobs.ZOMBIE.Drops", List.of("Disk-7"));
		edited.save(CONFIG);
		
		assertTrue(Type("/md ReloadConfig").contains("The config has been reloaded successfully !"));
		assertEquals(List.of("Disk-7"), Main.getMain().getConfig().getStringList("Mobs.ZOMBIE.Drops"));
		assertEquals(List.of("Disk-7"), Drops("ZOMBIE"));
		assertEquals(List.of("Bone-80", "MONEY-2/6"), Drops("SKELETON"));
	}
	
	@Test
	public void RefusesConsoleAndPlayersWithoutPermission() throws Exception {
		
		server.type(server.console, "/md AddDrop zombie Foo-5");
		// A null permission makes every hasPermission check fail for Alex.
		server.type(new CraftPlayer("Alex", null), "/md AddDrop zombie Foo-5");
		
		assertTrue(printed.toString().contains("[chat CONSOLE] §cYou cant execute this command"));
		assertTrue(printed.toString().contains("[chat Alex] §cYou dont have enough permissions"));
		assertFalse(Drops("ZOMBIE").contains("Foo-5"));
	}
	
	@Test
	public void KillDropsBuiltItems() throws Exception {
		
		Main.getMain().getConfig().set("Mobs.ZOMBIE.Drops", List.of("ZombieSword-101", "Bone-101"));
		
		String output = Type("kill ZOMBIE");
		
		// The expected text is the kill spot 0,64,0 in world, then the item as material(data),
		// then its meta.
		assertTrue(output.contains("[drop world 0.0,64.0,0.0] DIAMOND_SWORD(0) name=§cZombie Slayer lore=[§7Taken from the undead] enchantments={DAMAGE_ALL=3, DURABILITY=2}"), output);
		assertTrue(output.contains("BONE(0)"), output);
	}
	
	@Test
	public void KillPaysMoneyAndTellsThePlayer() throws Exception {
		
		// German formatting would print 5,00, but the patterns demand a dot, so amounts must not
		// follow the default locale.
		Locale.setDefault(Locale.GERMANY);
		Main.getMain().getConfig().set("Mobs.ZOMBIE.Drops", List.of("MONEY-5/5"));
		
		String output = Type("kill ZOMBIE", "kill ZOMBIE");
		
		// Each kill prints its balance, then the chat message, then the action bar, and the second
		// kill's chat and action bar are the last two lines. With MONEY-5/5 the balance reads 5.00
		// or 5.01, then 10.00 to 10.02.
		assertTrue(output.matches("\\[balance Steve] 5\\.0[01]\n\\[chat Steve] §aYou got §65\\.01?\\$ §afor killing a §cZombie\n"
				+"\\[actionbar Steve] §6\\+5\\.01?\\$ §7\\(Zombie\\)\n\\[balance Steve] 10\\.0[0-2]\n(.+\n){2}"), output);
	}
	
	@Test
	public void BadEntriesAreSkippedAndOnlyPlayerKillsOfListedMobsPay() throws Exception {
		
		List<String> logged = new ArrayList<>();
		
		Main.getMain().getLogger().addHandler(new Handler() {
			
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}
			public void flush() {}
			public void close() {}
		});
		// Of these five entries only the Bone drop is expected to show, and exactly two log
		// records are expected for them.
		Main.getMain().getConfig().set("Mobs.ZOMBIE.Drops", List.of("Bone-x", "Ghost-101", "MONEY-abc", "MONEY-5", "Bone-101"));
		
		// The PIG kill must print nothing, since the pattern allows one line in total.
		String output = Type("kill ZOMBIE", "kill PIG");
		
		assertEquals(2, logged.size(), logged.toString());
		assertTrue(output.matches("\\[drop .*BONE\\(0\\).*\n"), output);
		
		server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(EntityType.ZOMBIE, null, new Location(server.world, 0, 64, 0))));
		
		// printed was not reset, so equality shows that the ZOMBIE death with no killer added no
		// output.
		assertEquals(output, printed.toString());
	}
}
