package guis;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class FileChooseWindow {

	/**
	 * Returns the absolute path of the chosen file, or "XXX" when nothing was chosen.
	 */
	public static String chooseFile(JFrame parentFrame) {
		JFileChooser jfc = new JFileChooser();
		int result = jfc.showOpenDialog(parentFrame);
		if (result == JFileChooser.APPROVE_OPTION) { // If choose was successful (A file was chosen)
			String filePath = jfc.getSelectedFile().getAbsoluteFile().toString();
			return filePath;
		} else {
			// Callers must compare against "XXX" rather than null to detect a cancel.
			String filePath = "XXX"; // If choose window was closed or clicked "Cancel"
			return filePath;
		}
	}

}
