/*
 * Runs the app end to end under Robolectric against a local SQL server listening on the app's own
 * address. Each test seeds tables through the same form the app posts, launches main with a chosen
 * ANDROID_ID and clicks real views. It then checks what is shown, the dialog or toast text, and
 * the rows the server now holds. Failures are produced by stopping the server or breaking a table.
 */
package b4a.taleksv1;

import static b4a.taleksv1.host.start.roundtrips;
import static b4a.taleksv1.host.start.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;
import b4a.taleksv1.host.sqlserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Each job as a user runs it: main launched by Robolectric, the real pages and httpjob, the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class jobs_test {
    /**
     * Both names contain an apostrophe and Turkish letters, so the checks show that these pass
     * through the ? values intact.
     */
    private static final String FIRM = "Ali'nin Marketi", APPLE = "Amasya'nın Elması";
    private static final String NO_NETWORK = "Bir Hata Oluştu. İnternet Bağlantınızı kontrol ediniz";
    private sqlserver server;
    private main activity;

    @Before
    public void setUp() throws Exception {
        // A new sqlserver starts from an empty schema, so each test sees only these rows.
        server = new sqlserver(address());
        // Only approved-device is an active user of FIRM. waiting-device exists but is marked
        // Hayir, and other-device belongs to Firma B, which checks that lists keep to the user's
        // firm.
        sql("INSERT INTO users VALUES ('5550000000','Veli Can','Firma B','other-device','Evet')");
        sql("INSERT INTO users VALUES ('5551112233','Ali Veli',?,'approved-device','Evet'),('5554445566','Yeni Kisi',?,'waiting-device','Hayir')", FIRM, FIRM);
        sql("INSERT INTO stoklar VALUES (?,'C:\\resim\\elma.jpg','10','kg'),('Armut','','12','kg')", APPLE);
        // The fstoklar ids come out as 1 for Armut, 2 for the apple and 3 for Kiraz, which are the
        // ids the favourites test expects.
        sql("INSERT INTO fstoklar (Stok_Adi,Firma,Favori) VALUES ('Armut',?,'Hayir'),(?,?,'Evet'),('Kiraz','Firma B','Evet')", FIRM, APPLE, FIRM);
    }

    @After
    public void tearDown() throws Exception {
        // server is null when a test has already stopped it itself.
        if (server != null) server.stop();
    }

    @Test
    public void start_approvedDeviceGetsTheButtons_otherDevicesRegister() throws Exception {
        b4xmainpage page = launch("approved-device");
        assertTrue(page._btn_siparisver.getObject().isShown());
        assertTrue(page._btn_eskisiparisler.getObject().isShown());
        assertTrue(page._btn_favoriler.getObject().isShown());
        assertEquals("Ali Veli", main._user_adisoyadi);
        assertEquals(FIRM, main._user_firma);

        for (String device : new String[] {"new-device", "waiting-device"}) {
            page = launch(device);
            assertFalse(page._btn_siparisver.getObject().isShown());
            // A missing row and an inactive row both lead to the registration page, which shows
            // the device id.
            assertTrue(page._yenicihaz._root.getObject().isShown());
            assertTrue(texts(page._yenicihaz._root.getObject()).contains(device));
        }
    }

    @Test
    public void start_failedRequestShowsTheError() throws Exception {
        // With nothing listening, the connection fails, so _success is false and the start page
        // shows the network message without the buttons.
        server.stop();
        server = null;
        b4xmainpage page = launch("approved-device");
        assertEquals(NO_NETWORK, latestMessage());
        assertFalse(page._btn_siparisver.getObject().isShown());
    }

    @Test
    public void registration_savesTheDeviceOnce_andTamamClosesThePage() throws Exception {
        b4x_yenicihaz page = launch("new-device")._yenicihaz;
        page._e_gsm.setText("5321234567");
        page._e_adisoyadi.setText(" Çağrı Şenöz İlgün O'Ülkü ");
        // The first save hits a stopped server and must show the error; the second click then
        // retries the same entered text.
        server.stop();
        click(page._btn_yeniyuklemekaydet.getObject());
        assertEquals(NO_NETWORK, latestMessage());

        // A fresh server has an empty users table, so the one row read back is the saved one: the
        // name is trimmed, Turkish letters become plain ones, the apostrophe is kept, the firm is
        // empty and the state is Hayir.
        server = new sqlserver(address());
        click(page._btn_yeniyuklemekaydet.getObject());
        assertEquals("5321234567[00]Cagri Senoz Ilgun O'Ulku[01][02]new-device[03]Hayir[04]", query("SELECT * FROM users"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yeni Yükleme Bilgisi", shadowOf(dialog).getTitle());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(page._root.getObject().isShown());
        // There is still only one Gsm after Tamam closes the page, so the save is not repeated.
        assertEquals("5321234567[00]", query("SELECT Gsm FROM users"));
    }

    @Test
    public void favourites_showTheFirmsRows_andAClickOnTheImageFlipsTheState() throws Exception {
        b4x_favoriler page = open(launch("approved-device")._btn_favoriler)._favoriler;
        // Only FIRM's two rows show, the apple first; Kiraz belongs to Firma B.
        assertEquals(2, page._customlistview1._getsize());
        assertRow(page._customlistview1._getpanel(0), "2", APPLE, "Evet");
        assertRow(page._customlistview1._getpanel(1), "1", "Armut", "Hayir");

        // View 2 of a row is the image; each click flips the state text, the bitmap and the stored
        // Favori.
        click(page._customlistview1._getpanel(1).GetView(2).getObject());
        assertRow(page._customlistview1._getpanel(1), "1", "Armut", "Evet");
        assertEquals("Talebiniz Gönderildi", ShadowToast.getTextOfLatestToast());
        click(page._customlistview1._getpanel(0).GetView(2).getObject());
        assertRow(page._customlistview1._getpanel(0), "2", APPLE, "Hayir");
        assertEquals("1[00]Evet[01]2[00]Hayir[01]", query("SELECT id,Favori FROM fstoklar WHERE Firma=? ORDER BY id", FIRM));

        // Leaving returns to the start page with its buttons still visible.
        click(page._btn_favoricikis.getObject());
        assertFalse(page._root.getObject().isShown());
        assertTrue(activity._mainpage._btn_favoriler.getObject().isShown());
    }

    private static void assertRow(PanelWrapper row, String id, String name, String state) {
        assertEquals(id, text(row, 0));
        assertEquals(name, text(row, 1));
        assertEquals(state, text(row, 3));
        BitmapDrawable image = (BitmapDrawable) ((ImageView) row.GetView(2).getObject()).getDrawable();
        // assertSame checks that the ImageView holds the very bitmap object main loaded.
        assertSame((state.equals("Evet") ? main._bmp_evet : main._bmp_hayir).getObject(), image.getBitmap());
    }

    @Test
    public void order_basketHoldsTheAmountsAbove0_andKaydetWritesTheOrder() throws Exception {
        b4x_siparisver page = open(launch("approved-device")._btn_siparisver)._siparisver;
        assertEquals(2, page._customlistview3._getsize());
        // An amount of 5.7 is stored as 5 and a non-number as 0, as the two checks below show.
        enterAmount(page, 0, "5.7");
        enterAmount(page, 1, "beş");
        assertEquals("5", text(page._customlistview3._getpanel(0), 1));
        assertEquals("0", text(page._customlistview3._getpanel(1), 1));

        click(page._btn_sepetegit.getObject());
        assertTrue(page._panel_siparisaciklama.getObject().isShown());
        // The basket lists only rows whose amount is above 0.
        assertEquals(1, page._customlistview4._getsize());
        assertEquals(APPLE, text(page._customlistview4._getpanel(0), 0));

        page._e_siparisaciklama.setText("Kapıcı'ya bırakın");
        click(page._btn_aciklama_kaydet.getObject());
        // Splitting on the [00] to [09] markers gives six pieces, because split drops the empty
        // text after the last marker.
        String[] order = query("SELECT Siparis_id,Adi_Soyadi,Firma,Siparis_Tarihi,Siparis_Saati,Aciklama FROM siparis").split("\\[0\\d\\]");
        assertEquals(6, order.length);
        // Siparis_id is the date with its dashes and first two digits removed, followed by the
        // time without colons: twelve digits in all.
        assertEquals(order[3].replace("-", "").substring(2) + order[4].replace(":", ""), order[0]);
        assertEquals(List.of("Ali Veli", FIRM, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "Kapıcı'ya bırakın"),
                List.of(order[1], order[2], order[3], order[5]));
        assertEquals(APPLE + "[00]5[01]" + order[3] + "[02]" + order[4] + "[03]Ali Veli[04]" + FIRM + "[05]Hayir[06][07]" + order[0] + "[08]",
                query("SELECT Stok_Adi,Siparis_Miktar,Siparis_Tarihi,Siparis_Saati,Adi_Soyadi,Firma,Onay,Fiyat,Siparis_id FROM islemler"));
        assertEquals("Siparişleriniz Gönderildi", ShadowToast.getTextOfLatestToast());
        // After a successful save the amounts reset to 0 and the page closes.
        assertEquals("0", text(page._customlistview3._getpanel(0), 1));
        assertFalse(page._root.getObject().isShown());
    }

    @Test
    public void order_emptyBasketSendsNothing_andAFailureShowsTheError_andKeepsTheAmounts() throws Exception {
        b4x_siparisver page = open(launch("approved-device")._btn_siparisver)._siparisver;
        // With every amount at 0 the basket is empty, giving a toast and no siparis row.
        click(page._btn_sepetegit.getObject());
        click(page._btn_aciklama_kaydet.getObject());
        assertEquals("Sepetiniz boş", ShadowToast.getTextOfLatestToast());
        assertEquals("", query("SELECT * FROM siparis"));

        enterAmount(page, 1, "2");
        // Renaming islemler, then dropping siparis, makes each save fail on the server; after both
        // failures no islemler row is left.
        sql("ALTER TABLE islemler RENAME TO x");
        kaydet(page, "Bir Hata Oluştu. Yeniden denenecek");
        sql("ALTER TABLE x RENAME TO islemler");
        sql("DROP TABLE siparis");
        kaydet(page, "Bir Hata Oluştu. Yeniden denenecek");
        assertEquals("", query("SELECT * FROM islemler"));
        server.stop();
        server = null;
        kaydet(page, NO_NETWORK);
    }

    /**
     * Goes to the basket and saves, then expects the given error, an amount of 2 still on row 1,
     * and the page still shown.
     */
    private static void kaydet(b4x_siparisver page, String error) throws Exception {
        click(page._btn_sepetegit.getObject());
        click(page._btn_aciklama_kaydet.getObject());
        assertEquals(error, latestMessage());
        assertEquals("2", text(page._customlistview3._getpanel(1), 1));
        assertTrue(page._root.getObject().isShown());
    }

    private static void enterAmount(b4x_siparisver page, int row, String amount) throws Exception {
        // Clicking the amount text (view 1) opens the entry panel, and saving returns to the list
        // panel.
        click(page._customlistview3._getpanel(row).GetView(1).getObject());
        assertTrue(page._panel_verigiris.getObject().isShown());
        page._e_verigiris_value.setText(amount);
        click(page._button_cellverikaydet.getObject());
        assertTrue(page._panel_siparisver.getObject().isShown());
    }

    @Test
    public void pastOrders_showTheDaysRowsNewestFirst_andTheButtonsMoveOneDay() throws Exception {
        // day is 86400000 ms, so the rows fall on yesterday and today.
        long now = System.currentTimeMillis(), day = 86400000L;
        String[] days = {date(now - day, "yyyy-MM-dd"), date(now, "yyyy-MM-dd")};
        sql("INSERT INTO islemler (Stok_Adi,Siparis_Miktar,Siparis_Tarihi,Siparis_Saati,Adi_Soyadi,Firma) VALUES "
                + "('Kiraz','2',?,'09:00:00','Ali Veli',?),('Elma','5',?,'10:00:00','Ali Veli',?),"
                + "('Armut','3',?,'11:00:00','Ayse Kaya',?),('Erik','1',?,'12:00:00','Veli Can','Firma B')",
                days[0], FIRM, days[1], FIRM, days[1], FIRM, days[1]);
        b4x_eskisiparisler page = open(launch("approved-device")._btn_eskisiparisler)._eskisiparisler;
        assertEquals(date(now, "dd-MM-yyyy"), page._l_tarih.getText());
        // Only FIRM's rows for today appear, latest time first: Armut at 11:00:00 before Elma at
        // 10:00:00. Erik, which belongs to Firma B, is left out.
        assertEquals(List.of("Armut", "3", "11:00:00", "Ayse Kaya", "Elma", "5", "10:00:00", "Ali Veli"),
                texts(page._customlistview2._asview().getObject()));

        click(page._button_tarihasagi.getObject());
        assertEquals(date(now - day, "dd-MM-yyyy"), page._l_tarih.getText());
        assertEquals(List.of("Kiraz", "2", "09:00:00", "Ali Veli"), texts(page._customlistview2._asview().getObject()));
        // Two steps up from yesterday reach tomorrow, which has no rows.
        click(page._button_tarihyukari.getObject());
        click(page._button_tarihyukari.getObject());
        assertEquals(date(now + day, "dd-MM-yyyy"), page._l_tarih.getText());
        assertEquals(0, page._customlistview2._getsize());
    }

    @Test
    public void lists_aFailedRequestShowsTheError_andNoOlderRows() throws Exception {
        sql("INSERT INTO islemler (Stok_Adi,Siparis_Tarihi,Firma) VALUES ('Elma',?,?)", date(System.currentTimeMillis(), "yyyy-MM-dd"), FIRM);
        b4xmainpage start = launch("approved-device");
        // Leaving the order page first returns to the start page, so the past orders button can
        // then be clicked.
        click(open(start._btn_siparisver)._siparisver._btn_siparistencik.getObject());
        b4x_eskisiparisler past = open(start._btn_eskisiparisler)._eskisiparisler;
        assertEquals(1, past._customlistview2._getsize());
        server.stop();
        server = null;
        // A failed reload clears the list, leaving 0 rows instead of the one shown before.
        click(past._button_tarihyukari.getObject());
        assertEquals(NO_NETWORK, latestMessage());
        assertEquals(0, past._customlistview2._getsize());

        click(past._btn_eskisipariscikis.getObject());
        b4x_favoriler favourites = open(start._btn_favoriler)._favoriler;
        assertEquals(NO_NETWORK, latestMessage());
        assertEquals(0, favourites._customlistview1._getsize());
    }

    private b4xmainpage launch(String androidId) throws Exception {
        // Set before building the activity, because _activity_create reads ANDROID_ID once.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        activity = Robolectric.buildActivity(main.class).setup().get();
        roundtrips();
        return activity._mainpage;
    }

    private b4xmainpage open(anywheresoftware.b4a.objects.B4XViewWrapper button) throws Exception {
        click(button.getObject());
        // _showpage hides the start page's root when another page goes on top.
        assertFalse(activity._mainpage._root.getObject().isShown());
        return activity._mainpage;
    }

    private static void click(View view) throws Exception {
        // performClick returns true only when a click listener ran, so this also checks that the
        // view is wired.
        assertTrue(view.performClick());
        roundtrips();
    }

    private static String text(PanelWrapper row, int index) {
        return ((TextView) row.GetView(index).getObject()).getText().toString();
    }

    private static String date(long ticks, String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date(ticks));
    }

    /** The message of the dialog that shows, which it then closes. */
    private static String latestMessage() {
        // Asserting isShowing and then dismissing means a later call that finds no newer dialog
        // fails instead of reading this one again.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    private static String address() {
        // This is the same setting the app reads, so the server listens where the app posts.
        return RuntimeEnvironment.getApplication().getString(R.string.httpadres);
    }

    private static String query(String sql, String... values) throws Exception {
        // liste.php returns every value followed by its column marker, and an empty string when no
        // row matches.
        return post("liste.php", sql, values);
    }

    private static void sql(String sql, String... values) throws Exception {
        // upd.php answers -3 on success and the database message otherwise, so a failing assertion
        // shows that message.
        assertEquals("-3", post("upd.php", sql, values));
    }

    /** Posts the statement and its values as the app does: a form of sql and a p for each value. */
    private static String post(String page, String sql, String... values) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST, and _form encodes the fields exactly as
        // the app does.
        HttpURLConnection c = (HttpURLConnection) new URL(address() + page).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(httputils2service._form(sql, values).getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
