/*
 * Runs the plugin end to end through host.Console: each test restarts the stub server in a
 * temporary data folder, joins Admin holding fontblocker.notify and fontblocker.gui and a plain
 * Steve, then feeds console lines and checks the printed text. run clears the shared output buffer
 * first, so it returns only what its own lines printed.
 */
package me.zenteno.fontblocker;

import static org.junit.jupiter.api.Assertions.*;

import host.Console;
import java.io.*;
import java.nio.file.Files;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class FontBlockerTest {
    @TempDir
    File plugins;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // Stubbed players, the console and the logger all print through System.out, so replacing
        // it here catches every message.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Console.start(plugins);
        run("join Admin fontblocker.notify fontblocker.gui", "join Steve");
    }

    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) Console.run(line);
        return out.toString("UTF-8");
    }

    String config(String yaml) throws Exception {
        // Keys left out still come from the jar's config.yml defaults, so a test writes only what
        // it changes; the reload runs as console, which holds every permission.
        Files.write(new File(plugins, "FontBlocker/config.yml").toPath(), yaml.getBytes("UTF-8"));
        return run("cmd console fontblocker reload");
    }

    static void has(String output, String... parts) {
        for (String part : parts) assertTrue(output.contains(part), output);
    }

    @Test
    void startWritesConfigAndRegistersBothCommands() throws Exception {
        assertTrue(new File(plugins, "FontBlocker/config.yml").isFile());
        has(run("cmd console fontblocker", "cmd Admin FBOpenPunishmentGUI"), "Usage: /fontblocker reload", "Usage: /FBOpenPunishmentGUI <player>");
    }

    @Test
    void fancyMessageIsHeldBackAndReported() throws Exception {
        has(run("chat Steve hello"), "[Admin] <Steve> hello");
        String said = run("chat Steve ʜᴇʟʟᴏ");
        assertFalse(said.contains("<Steve>"));
        // The notification's click event must carry the menu command naming Steve.
        has(said, "[Steve] §cFancy fonts are not allowed in chat!", "[Admin] §cSteve used a fancy font: §7ʜᴇʟʟᴏ", "value=/FBOpenPunishmentGUI Steve)");
    }

    @Test
    void automaticPunishmentRunsTheCommandOnce() throws Exception {
        config("automatic-punishment:\n  enabled: true\n");
        // The output ends with a newline after the kick line, so one occurrence splits into two
        // pieces and a second would make three.
        assertEquals(2, run("chat Steve ʜᴇʟʟᴏ").split("console ran /kick Steve Fancy fonts are not allowed").length);
    }

    @Test
    void silentModeWarnsAndNotifiesButRunsNothing() throws Exception {
        config("automatic-punishment:\n  enabled: true\n  silent:\n    enabled: true\n    message: Quiet\n");
        String said = run("chat Steve ʜᴇʟʟᴏ");
        has(said, "[Steve] Quiet", "[Admin] §cSteve used a fancy font");
        assertFalse(said.contains("ran /"));
    }

    @Test
    void menuShowsConfiguredEntriesOverTheFiller() throws Exception {
        String menu = run("cmd Admin FBOpenPunishmentGUI Steve");
        // Filled slots print in order, so these pin the filler to the first and last of 27 slots.
        assertTrue(menu.startsWith("Admin sees menu §cPunishment menu\n  0: GRAY_STAINED_GLASS_PANE x1  \n"));
        assertTrue(menu.endsWith("  26: GRAY_STAINED_GLASS_PANE x1  \n"));
        has(menu, "11: FEATHER x1 §eKick Steve\n", "13: PAPER x1 §7Steve used a fancy font\n", "15: BARRIER x1 §cBan Steve\n");
    }

    @Test
    void clickRunsTheItemCommandAsTheClicker() throws Exception {
        run("join Mod fontblocker.gui", "cmd Admin FBOpenPunishmentGUI Steve", "cmd Mod FBOpenPunishmentGUI Bob");
        // No took line means the plugin cancelled each click: filler, the info paper and an item
        // from the clicker's own inventory all run nothing.
        assertEquals("", run("click Admin 0", "click Admin 13", "click Admin FEATHER"));
        // Admin's menu still targets Steve though Mod has since opened one for Bob, and the
        // command runs as Admin after the menu closes.
        assertEquals("Admin closed the menu\nAdmin ran /kick Steve Fancy fonts are not allowed\n", run("click Admin 11"));
    }

    @Test
    void reloadAppliesTheChangedConfig() throws Exception {
        has(config("title: Other\n"), "[console] §a[FontBlocker] Config reloaded!");
        has(run("cmd Admin FBOpenPunishmentGUI Steve"), "Admin sees menu Other\n");
    }

    @Test
    void thresholdExceptionsAndBypass() throws Exception {
        has(run("chat Steve źle"), "<Steve> źle");
        config("id-passthrough: 200\n");
        has(run("chat Steve café"), "<Steve> café");
        config("id-passthrough: 400\n");
        has(run("chat Steve ƀ", "join Bob fontblocker.bypass", "chat Bob ʜᴇʟʟᴏ"), "<Steve> ƀ", "<Bob> ʜᴇʟʟᴏ");
    }

    @Test
    void commandsRefuseWithoutPermissionAndTheConsoleGetsNoMenu() throws Exception {
        // The console holds every permission yet is still refused the menu.
        assertEquals("[Steve] §cNo permission!\n[Steve] §cNo permission!\n[FontBlocker] Only an player can open punishment menu!\n",
                run("cmd Steve FBOpenPunishmentGUI Steve", "cmd Steve fontblocker reload", "cmd console FBOpenPunishmentGUI Steve"));
    }
}
