package lorratia;

/**
 * A personal shortcut and the path it starts.
 */
public class Shortcut {

	private String shortcut;
	private String path;

	/**
	 * path may hold several pieces separated by ';', which TokenConverter splits.
	 */
	public Shortcut(String shortcut, String path) {
		this.shortcut = shortcut;
		this.path = path;
	}

	public String getShortcut() {
		return shortcut;
	}

	public String getPath() {
		return path;
	}

}
