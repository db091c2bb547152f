package update;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * Asks the update server; on each connection it writes two lines, the newest version and the
 * download link of that version's jar, then closes.
 */
public class UpdateChecker {

	private Socket socket;
	private BufferedReader bfr;

	public UpdateChecker(String host, int port) throws IOException {
		// Connects at once, so an unreachable server fails here with IOException.
		socket = new Socket(host, port);
		bfr = new BufferedReader(new InputStreamReader(socket.getInputStream()));
	}

	public float getCurrentVersion() throws IOException {
		// Compared as a float: "2.10" reads as 2.1. A missing line throws NullPointerException.
		return Float.parseFloat(bfr.readLine());
	}

	/**
	 * Must be called after getCurrentVersion, since the link is the second line.
	 */
	public String getDownloadLink() throws IOException {
		return bfr.readLine();
	}

	public void upToDate() {
		System.out.println("QuickLaunch is up to date");
	}

	public void close() throws IOException {
		socket.close();
	}

}
