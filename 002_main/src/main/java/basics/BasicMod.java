package basics;

import java.io.IOException;

/**
 * Base for all mods; every method is a no-op default that subclasses override.
 */
public class BasicMod {

	private String modname = "mod:mod"; // name of mod

	/**
	 * Stays 0.0 unless a mod calls setVersion.
	 */
	private double version = 0.0; // version of mod.

	/**
	 * Sets the mod name
	 * 
	 * @param name
	 *            The mod name
	 */
	public void setModName(String name) {
		modname = name;
	}

	/**
	 * Sets the mod version
	 * 
	 * @param version
	 *            The mod version
	 */
	public void setVersion(double version) {
		this.version = version;
	}

	/**
	 * @return Returns the name of this mod
	 */
	public String getModname() {
		return modname;
	}

	/**
	 * @return Returns the version of this mod
	 */
	public double getVersion() {
		return version;
	}

	/**
	 * Initiates this mod
	 */
	public void init() {

	}

	/**
	 * Checks for input keys and executes if input is correct
	 * 
	 * @param input
	 *            The request input
	 * @throws IOException
	 * @see BasicMod#init()
	 */
	public void checkInput(String input) throws IOException {

	}

}
