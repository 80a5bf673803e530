package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.ReceiverInfo;
import unnamed.ReceiverList;
import unnamed.ServerConfig;

/** The address list, an address's detail, the address form and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /**
     * The screen every test starts from; built in server() once the login is in place.
     */
    private BaseActivity from;

    @Before
    public void server() throws Exception {
        // A fresh server, so the addresses saved by one test are not there for the next.
        ShopTestSupport.stopServer();
        // Stopped before it is started, so the first test gets the same fresh state as the rest.
        ShopTestSupport.startServer();
        ShopTestSupport.logIn("lee", "tea123");
        // Built after logIn, so this screen starts with lee's login.
        from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
    }

    /** Opens the item's screen for a result, as the cart does. */
    private BaseActivity open(int actionType) throws Exception {
        // Goes through launchAction with a callback that does nothing, so the new screen is
        // started for a result from "from" as the cart starts it.
        ActionLauncher.launchAction(from, new ActionItem(new JsonNode("{'ActionType':" + actionType + "}")), (a, b, c) -> { }, null, null);
        return ShopTestSupport.startedBase(from);
    }

    private static ListView list(BaseActivity page) {
        // The list is the container's first child.
        return (ListView) BaseActivity.getContainer(page).getChildAt(0);
    }

    private static void tap(ListView list, int row, int id) {
        // A null convert view builds a fresh row from the adapter's current data, so each tap sees
        // what the list holds now.
        android.view.View view = list.getAdapter().getView(row, null, list);
        (id == 0 ? view : view.findViewById(id)).performClick();
    }

    private static String text(BaseActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Hands the finished child's result back to the parent that started it. */
    private static void back(BaseActivity parent, Intent started, BaseActivity child) throws InterruptedException {
        // Waits until the child is finishing, so the result code and intent read next are the ones
        // it set on the way out.
        ShopTestSupport.waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static ReceiverInfo saved(BaseActivity page, int index) throws Exception {
        // Read back from the server, not from any screen, so it shows what was really saved.
        return DialogHelper.fetchReceiverList(page).receivers.get(index);
    }

    /** The intent as the started activity gets it: its extras are copies, as on a device. */
    private static Intent delivered(Intent intent) {
        // Writing the intent through a Parcel and reading it back gives the activity its own
        // deserialized extras. A screen that changes its ReceiverInfo then cannot reach the list's
        // object by reference; the list only changes through the result it gets back.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound to its start before it is read back.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /** Picks Zhejiang, Hangzhou, Binjiang in the form's city picker. */
    private static void pickRegion(BaseActivity form) throws Exception {
        form.findViewById(R.id.add_region).performClick();
        Intent first = ShopTestSupport.started(form);
        BaseActivity provinces = Robolectric.buildActivity(BaseActivity.class, first).setup().get();
        // Row 0 of the province list is Zhejiang.
        tap(list(provinces), 0, 0);
        Intent second = ShopTestSupport.started(provinces);
        BaseActivity cities = Robolectric.buildActivity(BaseActivity.class, second).setup().get();
        // The province picked above leads the list.
        assertEquals(3, list(cities).getAdapter().getCount());
        // Row 0 is the province itself, so the first city, Hangzhou, is row 1.
        tap(list(cities), 1, 0);
        Intent third = ShopTestSupport.started(cities);
        BaseActivity districts = Robolectric.buildActivity(BaseActivity.class, third).setup().get();
        // Row 3 is Binjiang. Row 0 here is the province again and goes back up.
        tap(list(districts), 3, 0);
        // Results go back innermost first, so each picker holds its child's answer before its own
        // result is handed to its parent.
        back(cities, third, districts);
        back(provinces, second, cities);
        back(form, first, provinces);
    }

    @Test
    public void addressListPicksOneAndOpensItsDetail() throws Exception {
        // Lee has two saved addresses: Wang Fang in row 0 and Zhao Lei in row 1.
        ListView list = list(open(210));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(ShopTestSupport.texts(list.getAdapter().getView(1, null, list)).containsAll(
                java.util.List.of("Zhao Lei", "13900000002", "315000", "Zhejiang Ningbo Old Town 8 Harbour Street")));
        BaseActivity page = (BaseActivity) list.getContext();
        // Tapping the mobile number opens the address's detail screen without picking the address.
        tap(list, 0, R.id.address_mobile);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(200004, ((ActionItem) detail.getSerializableExtra("ActionItem")).actionType);
        assertEquals("Wang Fang", ((ReceiverInfo) detail.getSerializableExtra("ReceiverInfo")).receiverName);
        // Tapping the name picks the address: the list returns result 10002 with the picked
        // receiver, whose id is 2.
        tap(list, 1, R.id.address_name);
        assertEquals(10002, shadowOf(page).getResultCode());
        assertEquals(2, ((ReceiverInfo) shadowOf(page).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
    }

    @Test
    public void addressListNeedsALogin() throws Exception {
        // An empty login string stands for a logged-out user.
        ServerConfig.loginString = "";
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'ActionType':210}")), null);
        assertEquals("Please log in first.", shadowOf(ShopTestSupport.alert()).getMessage().toString());
        // Refused before any screen is started.
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void detailEditsTheAddressAndMakesItTheDefault() throws Exception {
        ListView list = list(open(210));
        BaseActivity page = (BaseActivity) list.getContext();
        tap(list, 1, R.id.address_mobile);
        Intent opened = ShopTestSupport.started(page);
        // Built from the parcelled copy, so edits made here reach the list only through the
        // result.
        BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, delivered(opened)).setup().get();
        assertEquals("Zhao Lei", text(detail, R.id.address_name));
        detail.findViewById(R.id.address_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(213, ((ActionItem) edit.getSerializableExtra("ActionItem")).actionType);
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, edit).setup().get();
        assertEquals("Ningbo", text(form, R.id.add_city));
        assertEquals("Old Town", text(form, R.id.add_district));
        ((TextView) form.findViewById(R.id.add_postcode)).setText("315010");
        pickRegion(form);
        form.findViewById(R.id.add_save).performClick();
        ShopTestSupport.waitFor(form::isFinishing);
        // A saved edit returns result code 10001.
        assertEquals(10001, shadowOf(form).getResultCode());
        assertEquals("315010", saved(form, 1).postCode);
        // The full address joins the picked region with the street kept from before.
        assertEquals("Zhejiang Hangzhou Binjiang 8 Harbour Street", saved(form, 1).fullAddress);
        back(detail, edit, form);
        assertEquals("315010", text(detail, R.id.address_zip));
        // The picked region comes back with its names, so the next edit shows them.
        detail.findViewById(R.id.address_edit).performClick();
        assertEquals("Binjiang", text(ShopTestSupport.startedBase(detail), R.id.add_district));
        // Back on the list, the row shows the edit made from the address's screen.
        detail.onBackPressed();
        back(page, opened, detail);
        ShopTestSupport.waitFor(() -> ShopTestSupport.texts(list.getAdapter().getView(1, null, list))
                .contains("Zhejiang Hangzhou Binjiang 8 Harbour Street"));

        // Opens the detail a second time, now from the edited row.
        tap(list, 1, R.id.address_mobile);
        opened = ShopTestSupport.started(page);
        detail = Robolectric.buildActivity(BaseActivity.class, delivered(opened)).setup().get();
        detail.findViewById(R.id.address_set_default).performClick();
        ShopTestSupport.waitFor(detail::isFinishing);
        // Setting the default returns result code 10003.
        assertEquals(10003, shadowOf(detail).getResultCode());
        assertTrue(saved(detail, 1).isDefault);
        // Making the address the default keeps the edited postcode.
        assertEquals("315010", saved(detail, 1).postCode);
        // Only one address is the default: the old one is cleared.
        assertFalse(saved(detail, 0).isDefault);
        // The list shows the new default.
        back(page, opened, detail);
        ShopTestSupport.waitFor(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.address_default).getVisibility() == android.view.View.VISIBLE
                && list.getAdapter().getView(0, null, list).findViewById(R.id.address_default).getVisibility() == android.view.View.GONE);
    }

    @Test
    public void detailAndFormShowTheServersRefusal() throws Exception {
        ListView list = list(open(210));
        tap(list, 0, R.id.address_mobile);
        // The detail and the form are both opened while still logged in, and only then is the user
        // logged out.
        BaseActivity detail = ShopTestSupport.startedBase((BaseActivity) list.getContext());
        detail.findViewById(R.id.address_edit).performClick();
        BaseActivity form = ShopTestSupport.startedBase(detail);
        ServerConfig.loginString = "";
        detail.findViewById(R.id.address_set_default).performClick();
        assertEquals("Please log in first.", shadowOf(ShopTestSupport.alert()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();
        form.findViewById(R.id.add_save).performClick();
        assertEquals("Please log in first.", shadowOf(ShopTestSupport.alert()).getMessage().toString());
        // A refusal leaves both screens open, so the user can try again.
        assertFalse(detail.isFinishing() || form.isFinishing());
    }

    @Test
    public void newAddressTakesItsRegionFromThePickerAndRefusesEachEmptyField() throws Exception {
        // Ann has no saved addresses, so the new one is her only one.
        ShopTestSupport.logIn("ann", "ann123");
        BaseActivity form = open(211);
        form.findViewById(R.id.add_save).performClick();
        // The region is checked before any typed field.
        assertEquals("Please choose the region.", ShadowToast.getTextOfLatestToast());

        pickRegion(form);
        assertEquals("Zhejiang Hangzhou Binjiang", text(form, R.id.add_province) + " " + text(form, R.id.add_city) + " " + text(form, R.id.add_district));

        int[] fields = { R.id.add_address, R.id.add_name, R.id.add_mobile, R.id.add_postcode };
        String[] refusals = { "Please enter the street address.", "Please enter the receiver's name.", "Please enter the mobile number.",
                "Please enter the postcode." };
        String[] values = { "5 River Lane", "Chen Jie", "13900000005", "310051" };
        // Each save is refused for the first field still empty, in the order of the fields array.
        // That field is then filled, so the next click meets the next refusal.
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.add_save).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.add_save).performClick();
        ShopTestSupport.waitFor(form::isFinishing);
        // Adding an address also returns result code 10003.
        assertEquals(10003, shadowOf(form).getResultCode());
        ReceiverInfo added = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
        ReceiverList all = DialogHelper.fetchReceiverList(form);
        assertEquals(1, all.receivers.size());
        assertEquals(added.id, all.receivers.get(0).id);
        assertEquals("Zhejiang Hangzhou Binjiang 5 River Lane", all.receivers.get(0).fullAddress);
    }

    @Test
    public void pickerSaysWhenARegionHasNothingBelowAndGoesBackUp() throws Exception {
        BaseActivity form = open(211);
        form.findViewById(R.id.add_region).performClick();
        BaseActivity provinces = ShopTestSupport.startedBase(form);
        tap(list(provinces), 0, 0);
        Intent second = ShopTestSupport.started(provinces);
        BaseActivity cities = Robolectric.buildActivity(BaseActivity.class, second).setup().get();
        tap(list(cities), 1, 0);
        Intent third = ShopTestSupport.started(cities);
        BaseActivity districts = Robolectric.buildActivity(BaseActivity.class, third).setup().get();
        // The first row, the province, goes back past the cities.
        tap(list(districts), 0, 0);
        back(cities, third, districts);
        assertTrue(cities.isFinishing());

        // Row 1 of the province list is Jiangsu.
        tap(list(provinces), 1, 0);
        BaseActivity jiangsu = ShopTestSupport.startedBase(provinces);
        tap(list(jiangsu), 1, 0);
        // Its row 1 has no regions below it: an alert is shown and no further picker opens.
        assertEquals("There are no regions below this one.", shadowOf(ShopTestSupport.alert()).getMessage().toString());
    }
}
