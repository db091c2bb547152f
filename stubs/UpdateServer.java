/*
 * Stand-in for QuickLaunch's update server, which can't be had here; stubs/hosts points
 * updates.example at this machine. Run it from the repo root as
 *
 *   java stubs/UpdateServer.java VERSION JAR
 *
 * It listens on port 9888 of the loopback address and answers every connection with two lines,
 * VERSION and the file: URL of JAR, then closes it, until it is stopped.
 */
import java.io.File;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class UpdateServer {

	public static void main(String[] args) throws Exception {
		String link = new File(args[1]).toURI().toURL().toString();
		ServerSocket server = new ServerSocket(9888, 50, InetAddress.getLoopbackAddress());
		System.out.println("UpdateServer: version " + args[0] + ", download link " + link);
		while (true) {
			Socket client = server.accept();
			PrintWriter out = new PrintWriter(client.getOutputStream());
			out.println(args[0]);
			out.println(link);
			out.close();
		}
	}

}
