/*
 * Feeds console lines to a fresh stub server that loads the plugin and checks what reaches
 * standard output: chat messages, then the FRONT and BACK sign sides printed after every line. run
 * returns only the last line's output, so tests pick entries by index.
 */
package me.galnerel.coloredSigns2;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ColoredSigns2Test {
    /**
     * EMPTY is how a blank side prints: four empty lines joined by " | ".
     */
    private static final String USE = ColoredSigns2.PERMISSION, EMPTY = "FRONT:  |  |  | ";

    private static List<String> run(String permission, String... lines) throws Exception {
        Server server = new Server(permission);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, UTF_8));
        for (String line : lines) {
            out.reset();
            server.console(line);
        }
        return out.toString(UTF_8).lines().toList();
    }

    @Test
    void setsLineWithHexAndLegacyColours() throws Exception {
        assertEquals(List.of("[Steve] §aSet line §f1§a to: §#ff0000Hi §lYo", "FRONT: §#ff0000Hi §lYo |  |  | "), run(USE, "/editsign 1 &#FF0000Hi &lYo").subList(0, 2));
    }

    @Test
    void clearsLineWithoutText() throws Exception {
        assertEquals(List.of("[Steve] §aCleared line §f2§a.", EMPTY), run(USE, "/editsign 2 &aHi", "/editsign 2").subList(0, 2));
    }

    @Test
    void editsBackFromBehind() throws Exception {
        // At z = -2 Steve stands below the sign's z + 0.5, so the second edit lands on BACK;
        // subList(1, 3) skips the confirmation message.
        assertEquals(List.of("FRONT: a |  |  | ", "BACK: b |  |  | "), run(USE, "/editsign 1 a", "tp 0 64 -2", "/editsign 1 b").subList(1, 3));
    }

    @Test
    void refusesWithoutSignConsoleOrPermission() throws Exception {
        assertEquals(List.of("[Steve] §cYou must be looking at a sign to use this command.", EMPTY), run(USE, "tp 0 64 20", "/editsign 1 x").subList(0, 2));
        assertEquals("[CONSOLE] §cOnly players can use this command!", run(USE, "editsign 1 x").get(0));
        assertEquals("[Steve] §cUnknown or incomplete command", run("", "/editsign 1 x").get(0));
        // After protect, the stub cancels every sign change, so the edit prints no message and
        // leaves the front blank.
        assertEquals(EMPTY, run(USE, "protect", "/editsign 1 x").get(0));
    }

    @Test
    void tabCompletesCurrentText() throws Exception {
        assertEquals("[Steve] completion: &aHi", run(USE, "/editsign 1 &aHi", "tab /editsign 1 ").get(0));
        assertEquals(EMPTY, run(USE, "tab /editsign 1 ").get(0));
    }

    @Test
    void signEditorKeepsAndAppliesColours() throws Exception {
        assertEquals("FRONT: §cRed | §aAbcd§b! | §eNew | ", run(USE, "/editsign 1 &cRed", "/editsign 2 &aAb", "sign Red|Abcd&b!|&eNew|").get(0));
        // Without the permission, the colour codes in a sign edit stay as typed.
        assertEquals("FRONT: &cHi |  |  | ", run("", "sign &cHi|||").get(0));
    }
}
