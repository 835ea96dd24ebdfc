/*
 * Process-wide mutable static state for the chat screens: current name, avatar, selected contact
 * id and two flags, plus a fixed chat API base URL.
 */
package ir.rallevan.pirankalacoir.ChatModel;

public class ChConstants {

    public static String  name="";
    public static String avatar="";
    public static int selctedContact=0;
    public static boolean contactSelected=false;
    public static boolean showrah=false;

    public final static String chat_api="https://messaging-api.example";


}
