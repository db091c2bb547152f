/*
 * Builds a fixed-size Swing window where the user picks an install folder, then starts the copy,
 * and optionally a startup registration, on separate threads. The browse button fills the text
 * field from a directory chooser and appends a QuickLaunch subfolder. The Install button reads
 * that field only when it is clicked.
 */
package gui;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import threads.InstallThread;
import threads.StartupThread;

public class InstallerGui{
	
	JFrame frame = new JFrame("Coffee Bean Installer");
	
	JPanel panel;
	JLabel header;
	JCheckBox aTS;
	JButton install;
	JTextField installPath;
	JFileChooser jfc;
	JButton fcButton;
	JButton browse;
	
	Thread installThread;
	Thread addThread;
	
	public InstallerGui(){
		frame.setSize(600, 400);
		// Every component is placed by absolute bounds because both the frame and the panel use a
		// null layout.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLayout(null);
		frame.setLocationRelativeTo(null);
		
		panel = new JPanel();
		panel.setSize(600, 400);
		panel.setLayout(null);
		
		header = new JLabel("Coffee Bean");
		header.setBounds(162, 10, 300, 50);
		header.setFont(new Font("Arial", Font.PLAIN, 45));
		
		installPath = new JTextField(System.getProperty("user.home") + File.separator + "QuickLaunch" + File.separator);
		installPath.setBounds(140, 200, 250, 40);
		
		browse = new JButton("...");
		browse.setBounds(400, 200, 40, 40);
		browse.setMargin(new Insets(0, 0, 0, 0));
		browse.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// jfc is assigned further down the constructor, but this listener runs only after
				// a click, and by then the field is set.
				int result = jfc.showOpenDialog(null);
				
				if(result == JFileChooser.APPROVE_OPTION){
					// For example, choosing C:\Tools gives the text C:\Tools\QuickLaunch\ on
					// Windows.
					installPath.setText(jfc.getSelectedFile() + File.separator + "QuickLaunch" + File.separator);
				}
				
			}
		});
		
		aTS = new JCheckBox("Add QuickLaunch to Startup (Windows only) [BETA]");
		aTS.setBounds(0, 320, 350, 40);
		 
		jfc = new JFileChooser();
		jfc.setCurrentDirectory(new File(System.getProperty("user.home")));
		jfc.setBounds(450, 320, 40, 40);
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		
		install = new JButton("Install");
		install.setBounds(490, 315, 80, 40);
		install.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// An empty field shows a dialog instead, while text made only of spaces counts as
				// non-empty and passes.
				if(!installPath.getText().equals("")){
					installThread = new Thread(new InstallThread(installPath.getText()));
					installThread.start();
					// Both threads start without waiting for each other, so the startup task may
					// run before the copy finishes.
					if(aTS.isSelected()){
						addThread = new Thread(new StartupThread(installPath.getText()));
						addThread.start();
					}
				}else{
					JOptionPane.showMessageDialog(null, "Path is empty");
				}
				
			}
		});

		panel.add(header);
		panel.add(aTS);
		panel.add(install);
		panel.add(installPath);
		panel.add(browse);
		
		frame.add(panel);
	}
	
	public void start(){
		frame.setVisible(true);
	}
}
