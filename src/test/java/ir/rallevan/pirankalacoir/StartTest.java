/*
 * Checks that launching the app reaches MainActivity, which takes the store's phone numbers,
 * minimum purchase and splash picture setting from the stub server's startup data.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ir.rallevan.pirankalacoir.myClasses.SettingDB;

public class StartTest extends AppTestBase {

    @Test
    public void splashHandsOnToMainActivityWhichShowsTheStoreFromLogin() {
        MainActivity main = startApp(null);
        // The phone text fills in asynchronously, so it is waited for before anything is checked.
        waitUntil(() -> !text(main, R.id.txtcall).isEmpty());

        assertEquals("02112345678-09121234567", text(main, R.id.txtcall));
        assertEquals(50000, MainInfo.minBuy, 0);
        assertEquals("images/splash.png", new SettingDB(main).GetSetting("splash_pic"));
    }
}
