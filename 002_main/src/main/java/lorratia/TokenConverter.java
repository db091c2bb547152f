/*
 * Splits a command string at every ';' into the argument array used to build a ProcessBuilder.
 */
package lorratia;

import java.util.ArrayList;

public class TokenConverter {

	public static String[] convert(String input){
		
		ArrayList<String> tokens = new ArrayList<String>();
		String tmp = "";
		
		for(int i = 0; i < input.length(); i++){
			
			char c = input.charAt(i);
			if(c == ';'){
				tokens.add(tmp);
				tmp = "";
			}else
				tmp += c;
		}
		// The last piece is added after the loop, so empty pieces survive: "a;;b" gives "a", "",
		// "b", and "" gives a single empty string.
		tokens.add(tmp);
		
		return tokens.toArray(new String[tokens.size()]);
	}
}
