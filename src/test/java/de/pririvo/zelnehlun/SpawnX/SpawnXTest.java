/*
 * Runs the Server from stubs end to end: each test writes the settings it needs, feeds a script
 * through System.in, lets Server.main load the roots in plugins, and checks the captured console.
 * Script lines are join name world [op], move name x y z yaw, respawn name, tick n and name
 * /command args.
 */
package de.pririvo.zelnehlun.SpawnX;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.junit.*;

// Types lines into the stand-in server, run in target/ on SpawnX in classes/.
public class SpawnXTest {
    /**
     * Each entry gets its own class loader and is enabled in order; permissions() puts the
     * Permissions stub first.
     */
    String[] plugins = {"classes"};

    @Before
    public void clean(){
        // The field is static, so it outlives a test unless nulled here.
        SpawnX.Permissions = null;
        new File("plugins/Permissions").mkdirs();
        new File("plugins/SpawnX").mkdirs();
        // Emptying the folder makes every Data getter fall back to its default and forgets stored
        // spawns and players.
        for(File file : new File("plugins/SpawnX").listFiles()){
            file.delete();
        }
    }

    static void write(String file, String text) throws IOException {
        // Paths are under plugins/, e.g. SpawnX/data.txt.
        Files.write(Paths.get("plugins", file), text.getBytes());
    }

    // What the server printed, checked to hold each of the lines.
    String run(String input, String... lines){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        // Everything printed during main, plugin output included, goes to out until System.out is
        // restored.
        System.setOut(new PrintStream(out, true));
        Server.main(plugins);
        System.setOut(console);
        for(String line : lines){
            assertTrue(line, out.toString().contains(line));
        }
        return out.toString();
    }

    @Test
    public void enable() throws IOException {
        run("stop");
        assertEquals("delay=0\nenable=true", new String(Files.readAllBytes(Paths.get("plugins/SpawnX/data.txt"))));
    }

    @Test
    public void setspawn(){
        // c joins after a stood at 1.4 2 -3.6 and is expected at 1.0 2.0 -4.0, each coordinate
        // rounded down.
        run("join b w\nb /setspawn\nb /spawn\njoin a w op\nmove a 1.4 2 -3.6 4\na /setspawn\njoin c w",
            "[b] §fYou do not", "[b] §fNo", "[a] §cSpawnpoint §fset.", "c is at w 1.0 2.0 -4.0");
    }

    @Test
    public void spawn() throws IOException {
        write("SpawnX/data.txt", "enable=false");
        run("join a w op\na /spawn\nmove a 1 2 3 4\na /setspawn\na /spawn\njoin b w\nb /spawn",
            "[a] §fNo §cSpawnpoint§f.", "a is at w 1.0 2.0 3.0 4.0\n[a] §fTeleported to §cSpawn§f.", "[b] §fYou do not");
    }

    @Test
    public void delay() throws IOException {
        write("SpawnX/data.txt", "delay=5");
        // Nothing happens at 99 ticks, and the teleport follows the move at 100, so 5 seconds are
        // scheduled as 100 ticks.
        run("join a w op\nmove a 1 2 3 4\na /setspawn\na /spawn\ntick 99\nmove a 0 0 0 0\ntick 1",
            "in §c5§f seconds.\na is at w 0.0 0.0 0.0 0.0\na is at w 1.0");
    }

    @Test
    public void spawnOther(){
        run("join a w op\njoin b w\nmove a 1 2 3 4\na /setspawn\nb /spawn a\na /spawn b\na /spawn x",
            "[a] §cx§f is not online.", "[b] §fYou do not", "b is at w 1.0 2.0 3.0 4.0\n[a] §cb§f has been", "[b] §fYou have been teleported to spawn by §ca");
    }

    @Test
    public void firstJoin(){
        run("join a w op\nmove a 1 2 3 4\na /setspawn\njoin b w", "a is at w 0.0 64.0 0.0 0.0\n[a] §cSpawnpoint §fneeds", "b is at w 1.0");
        // players.txt survives between these two runs, so a, seen before, is not sent to spawn,
        // while the new c is.
        assertFalse(run("join a w\njoin c w", "c is at w 1.0").contains("a is at w 1.0"));
    }

    @Test
    public void respawn(){
        run("join a w op\nmove a 1 2 3 4\na /setspawn\nmove a 0 0 0 0\nrespawn a", "a is at w 0.0 0.0 0.0 0.0\na is at w 1.0");
    }

    @Test
    public void permissions() throws IOException {
        write("Permissions/users.txt", "b=SpawnX.setspawn\nc=SpawnX.spawn");
        // users.txt grants b only setspawn and c only spawn, and neither is op.
        plugins = new String[]{"../stubs/permissions", "classes"};
        run("join b w\njoin c w\nb /setspawn\nb /spawn\nc /spawn", "[b] §cSpawnpoint §fset.", "[b] §fYou do not", "[c] §fTeleported");
    }

    @Test
    public void colours() throws IOException {
        write("SpawnX/data.txt", "special=GOLD\nstandard=AQUA");
        // §6 and §b are GOLD and AQUA, at ordinals 6 and 11 in ChatColor.
        run("join a w op\na /spawn", "[a] §6Spawnpoint §bneeds", "[a] §bNo §6Spawnpoint§b.");
    }

    @Test
    public void data(){
        assertTrue(Data.isEnabled());
        Data.setSpawn(new Location(null, 1, 1, 1), "a");
        Data.setSpawn(new Location(null, 2, 2, 2), "b");
        Data.setSpawn(new Location(null, 3, 3, 3), "a");
        // Key a holds 3 after the overwrite; 3 is written as 3.0 and read back exactly, so a delta
        // of 0 holds.
        assertEquals(3, Data.getSpawn(new Location(null, 0, 0, 0), "a").getX(), 0);
        assertEquals(2, Data.getSpawn(new Location(null, 0, 0, 0), "b").getX(), 0);
    }
}
