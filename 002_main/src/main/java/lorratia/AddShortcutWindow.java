/*
 * Builds a fixed-layout Swing dialog that collects a shortcut name and a program path, then
 * appends them as a Shortcut to a list handed in by the caller. The constructor only assembles the
 * frame, and addShortcutDialog shows it. The '...' button fills the path field from a file
 * chooser. 'create' adds the entry to the shared list, confirms it and disposes the frame, while
 * 'cancel' disposes it with no change.
 */
package lorratia;

import guis.FileChooseWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddShortcutWindow {

	JFrame frame;
	JPanel panel;

	JLabel shortcutLabel;
	JTextField shortcut;

	JLabel pathLabel;
	JTextField path;
	JButton pathButton;

	JButton ok;
	JButton cancel;
	
	/**
	 * The list is kept by reference, so entries land in the caller's own list when create is
	 * pressed, well after this constructor has returned.
	 */
	public AddShortcutWindow(ArrayList<Shortcut> shortcutList) {

		frame = new JFrame("Select");
		// With a null layout, each setBounds call gives a component's position and size in pixels,
		// laid out for the fixed 400x300 size.
		frame.setLayout(null);
		frame.setSize(400, 300);
		frame.setLocationRelativeTo(null);
		frame.setResizable(false);
		frame.requestFocus();
		// DISPOSE_ON_CLOSE closes only this dialog and leaves the rest of the application running.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		panel = new JPanel();
		panel.setLayout(null);
		panel.setBounds(0, 0, 400, 300);

		shortcutLabel = new JLabel("personal shortcut:");
		shortcutLabel.setBounds(130, 20, 150, 34);

		shortcut = new JTextField();
		shortcut.setBounds(115, 60, 150, 34);

		pathLabel = new JLabel("path to executable:");
		pathLabel.setBounds(130, 110, 150, 34);

		path = new JTextField();
		path.setBounds(115, 150, 130, 34);

		pathButton = new JButton("...");
		pathButton.setBounds(245, 150, 20, 34);
		pathButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				String pathString = FileChooseWindow.chooseFile(frame);

				// The field changes only when the chooser result differs from "XXX"; any other
				// returned string is copied in as the path.
				if (!pathString.equals("XXX"))
					path.setText(pathString);
			}
		});

		ok = new JButton("create");
		ok.setBounds(85, 200, 90, 34);
		ok.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// Both fields are read at click time and added exactly as typed, with no trimming
				// or checking.
				shortcutList.add(new Shortcut(shortcut.getText(), path.getText()));
				JOptionPane.showMessageDialog(null, "Shortcut: '"
						+ shortcut.getText() + "' created to path: '"
						+ path.getText() + "'.");
				frame.dispose();
			}
		});

		cancel = new JButton("cancel");
		cancel.setBounds(210, 200, 90, 34);
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				frame.dispose();
			}
		});

		panel.add(shortcutLabel);
		panel.add(shortcut);
		panel.add(pathLabel);
		panel.add(path);
		panel.add(pathButton);
		panel.add(ok);
		panel.add(cancel);

		frame.add(panel);
	}

	/**
	 * Must be called after construction for the window to appear; the constructor itself never
	 * makes it visible.
	 */
	public void addShortcutDialog() {

		frame.setVisible(true);
	}

	public JFrame getFrame() {

		return frame;
	}

	public void setFrame(JFrame frame) {

		this.frame = frame;
	}
}
