/*
 * Robolectric tests for the account screens, each run against the stub shop server held in server:
 * logging in with the SMS code, refusing short numbers and wrong codes, naming a referrer, editing
 * the profile with the birth-date picker, uploading a document after storage access is granted,
 * and reading the mailbox. Each test clicks real views, waits for the asynchronous answers with
 * waitUntil, and then checks both the screen and the records or request log kept by the server.
 * Result-based hops between screens are made by hand: the started intent is used to build the next
 * activity, and its result is fed back with receiveResult.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import ir.rallevan.pirankalacoir.webService.userInfo;
import shopstub.ShopServer;

public class AccountTest extends AccountTestBase {

    /** Profile tab -> log in -> phone -> the code the SMS brought; returns the phone screen once the code screen answered it. */
    private ActivityPhone logIn(MainActivity main, String mobile) {
        main.findViewById(R.id.navi_prof).performClick();
        main.findViewById(R.id.btnLogin).performClick();
        ActivityPhone phone = open(main, ActivityPhone.class);
        ShadowActivity.IntentForResult sent = sendPhone(phone, mobile);
        // The confirmation screen is built from the intent the phone screen asked for, since
        // Robolectric does not launch started activities itself.
        ActivityConfirmation confirm = Robolectric.buildActivity(ActivityConfirmation.class, sent.intent).setup().get();
        ((EditText) confirm.findViewById(R.id.txtcode)).setText(server.data.getAsJsonObject("sms").get(mobile).getAsString());
        confirm.findViewById(R.id.btn_send).performClick();
        waitUntil(confirm::isFinishing);
        // Hands the confirmation screen's result back to the phone screen, as the system would.
        shadowOf(phone).receiveResult(sent.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        return phone;
    }

    private ShadowActivity.IntentForResult sendPhone(ActivityPhone phone, String mobile) {
        ((EditText) phone.findViewById(R.id.txtphone)).setText(mobile);
        ((CheckBox) phone.findViewById(R.id.chkAgree)).setChecked(true);
        phone.findViewById(R.id.btn_send).performClick();
        return startedForResult(phone, ActivityConfirmation.class);
    }

    private JsonObject customer(String mobile) {
        // The server's customer record with this mobile number, used to check what the screens
        // stored.
        return server.find("customers", c -> c.get("mobile").getAsString().equals(mobile));
    }

    @Test
    public void logInFromTheProfileTabShowsTheCustomerAndLogOutForgetsHim() {
        MainActivity main = startApp(null);
        ActivityPhone phone = logIn(main, "09121112233");
        // A correct code finishes the phone screen.
        assertTrue(phone.isFinishing());
        // the store asks for a referrer and this customer has none: the referrer screen, skipped
        ActivityMoaref moaref = open(phone, ActivityMoaref.class);
        moaref.findViewById(R.id.btnSkip).performClick();
        assertTrue(moaref.isFinishing());

        comeBackTo(main);
        // The name appears only after the profile answer arrives, hence the wait.
        waitUntil(() -> main.binding.txtname.getText().toString().equals("علی رضایی"));
        assertEquals("09121112233", text(main, R.id.mobile));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnLogout).getVisibility());

        main.findViewById(R.id.btnLogout).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_notlogin).getVisibility());
        // Logging out leaves the token as a single space.
        assertEquals(" ", userInfo.getToken());
    }

    @Test
    public void aShortNumberIsNeverSentAndAWrongCodeIsRefused() {
        ActivityPhone phone = Robolectric.buildActivity(ActivityPhone.class).setup().get();
        ((EditText) phone.findViewById(R.id.txtphone)).setText("0912111");
        phone.findViewById(R.id.btn_send).performClick();
        assertEquals("شماره را بررسی کنید", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the server log proves that no request reached the SMS endpoint.
        assertTrue(server.log().stream().noneMatch(l -> l.startsWith("str_3nd_foneaa.php")));

        // eleven digits the SMS service does not take: its text is shown
        ((EditText) phone.findViewById(R.id.txtphone)).setText("12345678901");
        ((CheckBox) phone.findViewById(R.id.chkAgree)).setChecked(true);
        phone.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "شماره موبایل معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the send button is enabled again for another try.
        assertTrue(phone.findViewById(R.id.btn_send).isEnabled());

        ShadowActivity.IntentForResult sent = sendPhone(phone, "09121112233");
        ActivityConfirmation confirm = Robolectric.buildActivity(ActivityConfirmation.class, sent.intent).setup().get();
        ((EditText) confirm.findViewById(R.id.txtcode)).setText("00000");
        confirm.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "کد وارد شده صحیح نیست".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the confirmation screen open.
        assertFalse(confirm.isFinishing());

        // editing the number goes back to the phone screen, ready to send again
        confirm.findViewById(R.id.btn_edit).performClick();
        // Editing the number cancels the confirmation screen, and feeding that result back leaves
        // the phone screen open and ready to send again.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
        shadowOf(phone).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(phone.findViewById(R.id.btn_send).isEnabled());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void aNewCustomerNamesAReferrerAfterAnUnknownOne() {
        MainActivity main = startApp(null);
        ActivityPhone phone = logIn(main, "09350001122");
        // Logging in with an unknown number created customer 2.
        assertEquals(2, customer("09350001122").get("id").getAsInt());
        ActivityMoaref moaref = open(phone, ActivityMoaref.class);

        ((EditText) moaref.findViewById(R.id.txtmobile)).setText("09129999999");
        moaref.findViewById(R.id.btnCheck).performClick();
        waitUntil(() -> "معرفی با این شماره پیدا نشد".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown referrer keeps the OK button disabled.
        assertFalse(moaref.findViewById(R.id.btnOK).isEnabled());

        ((EditText) moaref.findViewById(R.id.txtmobile)).setText("09121112233");
        moaref.findViewById(R.id.btnCheck).performClick();
        waitUntil(() -> moaref.findViewById(R.id.btnOK).isEnabled());
        assertEquals("معرف شما: علی رضایی", text(moaref, R.id.txtname));
        moaref.findViewById(R.id.btnOK).performClick();
        waitUntil(moaref::isFinishing);
        // The referrer, customer 1, is stored both on the server and in userInfo.
        assertEquals(1, customer("09350001122").get("moaref").getAsInt());
        assertEquals(1, userInfo.getMoaref());
    }

    @Test
    public void editProfileSendsTheFieldsAndTheBirthDatePicked() {
        MainActivity main = startLoggedIn("1", "09121112233");
        main.findViewById(R.id.edit_profile).performClick();
        ActivityCompletInfo edit = open(main, ActivityCompletInfo.class);
        assertEquals("علی", text(edit, R.id.txtname));
        assertEquals("رضایی", text(edit, R.id.txtfamily));
        assertEquals("1370/05/12", text(edit, R.id.txtBirth));

        ((EditText) edit.findViewById(R.id.txtfamily)).setText("احمدی");
        ((EditText) edit.findViewById(R.id.txtaddress)).setText("شیراز، خیابان زند");
        ((MaterialSpinner) edit.findViewById(R.id.spinCity)).setSelectedIndex(17);
        // Tapping the birth date opens a dialog; its three number pickers are collected in view
        // order and set as year, month and day.
        edit.findViewById(R.id.txtBirth).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> ymd = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), ymd);
        ymd.get(0).setValue(1368);
        ymd.get(1).setValue(11);
        ymd.get(2).setValue(3);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The label shows the picked date zero-padded.
        waitUntil(() -> text(edit, R.id.txtBirth).equals("1368/11/03"));

        edit.findViewById(R.id.btnOK).performClick();
        waitUntil(edit::isFinishing);
        JsonObject c = customer("09121112233");
        assertEquals("علی احمدی", c.get("cName").getAsString());
        assertEquals("شیراز، خیابان زند", c.get("address").getAsString());
        // Spinner position 17 is stored as city 17.
        assertEquals(17, c.get("city").getAsInt());
        assertEquals("1368/11/03", c.get("birthdate").getAsString());
        assertEquals("علی احمدی", userInfo.getName());
    }

    private static void pickers(View v, List<NumberPicker> out) {
        // Walks the view tree depth first and collects number pickers in layout order, which sets
        // the order used for year, month and day.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void documentsListAndAPickedImageIsUploadedAfterThePermission() {
        MainActivity main = startLoggedIn("1", "09121112233");
        // Storage access starts out not granted, so picking an image first goes through the
        // explainer screen.
        storageAccessNotGiven();
        main.findViewById(R.id.btnMadarek).performClick();
        ActivityController<MadarekActivity> controller = launch(main, MadarekActivity.class);
        MadarekActivity madarek = controller.get();
        RecyclerView list = madarek.findViewById(R.id.recycler);
        // The customer already has two documents on the server.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // no storage access yet: the explainer, then the system's settings page
        madarek.findViewById(R.id.rd_image).performClick();
        ActivityCheckPermission explain = open(madarek, ActivityCheckPermission.class);
        explain.findViewById(R.id.btnOK).performClick();
        assertTrue(explain.isFinishing());
        // The test resumes the documents screen before it checks that the next started activity is
        // the all-files-access settings page.
        controller.pause().resume();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(madarek).getNextStartedActivity().getAction());
        storageAccessGiven();

        // the type is not chosen yet: nothing is sent
        madarek.findViewById(R.id.rd_image).performClick();
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/card.png");
        // The content resolver is given an 80 by 50 PNG for the picked uri, so the screen can read
        // the file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(ShopServer.png(80, 50, 0x3366cc)));
        // The image chooser is found as any activity started for a result, with no class to match.
        ShadowActivity.IntentForResult chooser = startedForResult(madarek, null);
        shadowOf(madarek).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(madarek.findViewById(R.id.btnSendFile).isEnabled());
        madarek.findViewById(R.id.btnSendFile).performClick();
        assertEquals("لطفا نوع مدرک را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // No type chosen: a toast, and the server still holds only the customer's two documents.
        assertEquals(2, server.filter("madarek", m -> m.get("uid").getAsInt() == 1).size());

        ((MaterialSpinner) madarek.findViewById(R.id.spinType)).setSelectedIndex(1);
        madarek.findViewById(R.id.btnSendFile).performClick();
        // After the upload the list reloads with a third row.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The new document record has id 3, type 1 and a non-empty stored file.
        JsonObject stored = server.find("madarek", m -> m.get("id").getAsInt() == 3);
        assertEquals(1, stored.get("madrak").getAsInt());
        assertEquals(1, stored.get("type").getAsInt());
        assertTrue(server.file(stored.get("file").getAsString()).length > 0);
    }

    @Test
    public void mailboxShowsTheCustomersNoticesAndOpensOne() {
        MainActivity main = startLoggedIn("1", "09121112233");
        main.findViewById(R.id.btnMailBoxOnProfile).performClick();
        MailBoxActivity mailbox = open(main, MailBoxActivity.class);
        RecyclerView list = mailbox.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null);
        // The customer has three notices.
        assertEquals(3, list.getAdapter().getItemCount());

        // The second row opens the message screen with that notice's title and text.
        row(list, 1).performClick();
        ActivityMess mess = open(mailbox, ActivityMess.class);
        assertEquals("سفارش شما ارسال شد", text(mess, R.id.txtMessTitle));
        assertEquals("علی رضایی عزیز، سفارش شما امروز به پست تحویل شد.", text(mess, R.id.txtMessage));
    }
}
