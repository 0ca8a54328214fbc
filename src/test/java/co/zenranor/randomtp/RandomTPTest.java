package co.zenranor.randomtp;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RandomTPTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Player player = new Player();
    private Server server;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        server = new Server();
        JavaPlugin.load(server, new File("target/classes"), folder.getRoot());
    }

    /**
     * Only output from these lines comes back, because out is cleared first.
     */
    private String type(String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.type(player, line);
        return out.toString().trim();
    }

    private String state() throws Exception {
        File signs = new File(folder.getRoot(), "RandomTP/signs.yml");
        // Example: four sign lines with no saved file give "[Random TP]|fifty|world|" then a
        // newline and nothing after it.
        return String.join("|", server.getWorld("world").getBlockAt(3, 64, 7).getState().getLines()) + "\n" + (signs.exists() ? new String(Files.readAllBytes(signs.toPath())) : "");
    }

    @Test
    public void registersSignForPermittedPlayerWithNumericRange() throws Exception {
        // Without op the player lacks the permission, so the click is refused.
        assertTrue(type("sign 3 64 7 [Random TP]|fifty|world", "click 3 64 7").contains("do not have permission"));
        type("op", "click 3 64 7");
        // With op, a non-numeric range leaves the sign text as typed and writes no file.
        assertEquals("[Random TP]|fifty|world|\n", state());
        assertTrue(type("sign 3 64 7 [Random TP]|50|world_nether", "click 3 64 7").contains("sign created"));
        assertEquals("|{Random TP}||\nsigns:\n  '0':\n    range: 50\n    sign: {x: 3, y: 64, z: 7, world: world}\n    world: world_nether\n", state());
        // Registered again, it keeps one entry, under a new id.
        type("sign 3 64 7 [Random TP]|20|world", "click 3 64 7");
        assertEquals("|{Random TP}||\nsigns:\n  '1':\n    range: 20\n    sign: {x: 3, y: 64, z: 7, world: world}\n    world: world\n", state());
    }

    @Test
    public void teleportsOntoDrySurfaceWithinRangeOnEitherClick() throws Exception {
        type("op", "block -1 63 0 WATER", "block 0 63 -1 LAVA", "sign 3 64 7 [Random TP]|1|world", "click 3 64 7");
        for (int i = 0; i < 40; i++) {
            // Forty rounds alternate right and left clicks while -1 63 -1 holds water, then lava,
            // and every round must land at 0 64 0.
            assertEquals("Teleported to world 0 64 0", type("block -1 63 -1 STATIONARY_" + (i < 20 ? "WATER" : "LAVA"), i % 2 == 0 ? "click 3 64 7" : "click 3 64 7 left"));
        }
    }

    @Test
    public void restartTeleportsBySavedSign() throws Exception {
        type("op", "sign 3 64 7 [Random TP]|0|world_nether", "click 3 64 7");
        // A second start() builds a new server and reloads the plugin on the same temp folder, so
        // only signs.yml carries the sign; the next line overwrites its text with "x", so the
        // teleport must come from the saved entry.
        start();
        assertEquals("Teleported to world_nether 0 64 0", type("sign 3 64 7 x", "click 3 64 7"));
    }
}
