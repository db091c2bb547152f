/*
 * Native key listener used during shortcut capture: lastKey stays -1 until any key is released,
 * then holds that key's code, overwritten by each later release.
 */
package main;

import org.jnativehook.keyboard.NativeKeyEvent;
import org.jnativehook.keyboard.NativeKeyListener;

public class ShortcutKeyChecker implements NativeKeyListener{

	public int lastKey = -1;

	public ShortcutKeyChecker() {
		lastKey = -1;
	}

	@Override
	public void nativeKeyPressed(NativeKeyEvent event) {

	}

	@Override
	public void nativeKeyReleased(NativeKeyEvent nke) {
		lastKey = nke.getKeyCode();
	}

	@Override
	public void nativeKeyTyped(NativeKeyEvent event) {

	}

}
