package de.bellarel.bcsignwalls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plug-in in a fresh folder and drives it with console lines.
 */
public abstract class ServerTest {

    @TempDir
    protected File dir;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected Server server;

    @BeforeEach
    public void startServer() throws Exception {
        server = new Server(dir, new PrintStream(output, true));
    }

    /** Runs the console lines and returns what they printed. */
    protected String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.console(line);
        }
        return output.toString();
    }

    protected BCSignWallsPlugin plugin() {
        return (BCSignWallsPlugin) server.getPluginManager().getPlugin("SignWalls");
    }

    /** Two wall signs facing south, A|B at x 0 and C|D at x 1, made the wall "lobby" by op alice. */
    protected String createLobby() {
        return run("sign 0 64 0 south A|B", "sign 1 64 0 south C|D", "op alice", "pos1 alice 0 64 0", "pos2 alice 1 64 0",
                "as alice signwall create lobby");
    }
}
