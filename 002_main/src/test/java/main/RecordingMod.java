package main;

import java.util.ArrayList;
import java.util.List;

import basics.BasicMod;

/**
 * A mod of the tests' own: records its init and every line it is offered.
 */
public class RecordingMod extends BasicMod {

	public boolean initiated = false;
	public List<String> lines = new ArrayList<String>();

	@Override
	public void init() {
		initiated = true;
	}

	/**
	 * Every offered line is kept in order, empty and repeated ones included.
	 */
	@Override
	public void checkInput(String input) {
		lines.add(input);
	}

}
