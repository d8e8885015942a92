/*
 * Shows a diet-plan tab whose buttons open shopping-list dialogs and expand or collapse three
 * collapsible sections. onCreateView inflates the tab layout and sends every button tap to the
 * single onClick, which switches on the tapped view's id. Each shopping dialog shows an inflated
 * list layout and offers a Share List action that hands one of the plain-text strings held in
 * fields to a system chooser through ACTION_SEND. onCreate fetches an analytics tracker from the
 * application object, and onResume uses it to log a screen view, so onCreate must run first, which
 * the fragment lifecycle ensures.
 */
package org.brironia.dashdiet;

import analytics.AnalyticsApplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Acts as its own click listener for every button, so adding a button means registering it in
 * onCreateView and adding a matching case in onClick.
 */
public class Dashdiet extends Fragment implements View.OnClickListener {
    /**
     * Looked up once in onCreateView; after that they are used only to register this fragment as
     * their listener.
     */
    Button fullShopButton,day1Button,day2Button,day3Button,expandButton1,expandButton2,expandButton3;

    /**
     * Text sent by Share List in the full-list dialog; it holds only this one header line, while
     * the per-day strings below carry items.
     */
    private String simplefullshop = "Dashdiet Full List:";
    /**
     * Each per-day string is a title line followed by one item per line, joined with newlines, so
     * apps receiving the shared text get a readable list; only the matching day's Share handler
     * reads it.
     */
    private String simpleday1 = "Dashdiet Day1:\n" +
            "Peanut butter (no salt added)\n" +
            "Whole-wheat bagel\n" +
            "1 medium orange\n" +
            "2 cup fat-free milk\n" +
            "Decaffeinated coffee\n" +
            "4 cups of fresh spinach leaves\n" +
            "1 sliced pear\n" +
            "1/2 cup canned mandarin orange sections\n" +
            "1/3 cup slivered almonds\n" +
            "2 tablespoons red wine vinaigrette\n" +
            "12 reduced-sodium wheat crackers\n" +
            "7 ounces Herb-crusted baked cod\n" +
            "1/2 cup brown rice pilaf with vegetables\n" +
            "1/2 cup fresh green beans, steamed\n" +
            "1 small sourdough roll\n" +
            "2 teaspoons olive oil\n" +
            "1 cup fresh berries with chopped mint\n" +
            "Herbal iced tea\n" +
            "1 cup fat-free, low-calorie yogurt\n" +
            "4 vanilla wafers";
    /**
     * Read only by the Day 2 dialog's Share List handler.
     */
    private String simpleday2 = "Dashdiet Day2:\n" +
            "1/3 cup walnuts\n" +
            "low-calorie vanilla-flavored yogurt\n" +
            "1 cup fresh mixed fruits, such as melons, banana, apple and berries\n" +
            "1 bran muffin\n" +
            "1 teaspoon trans-free margarine\n" +
            "2 cup fat-free milk\n" +
            "Herbal tea\n" +
            "1 medium whole-wheat tortilla\n" +
            "2/3 cup cooked, chopped chicken, about 3 ounces\n" +
            "1/2 cup chopped apple\n" +
            "2 tablespoons light mayonnaise\n" +
            "1/2 teaspoon curry powder\n" +
            "1/2 cup, or about 8, raw baby carrots\n" +
            "1 cup cooked whole-wheat spaghetti with 1 cup marinara sauce, no added salt\n" +
            "2 cups mixed salad greens\n" +
            "1 tablespoon low-fat Caesar dressing\n" +
            "1 whole-wheat roll\n" +
            "1 teaspoon olive oil\n" +
            "1 nectarine\n" +
            "Sparkling water\n" +
            "1/4 cup raisins\n" +
            "1 ounce, or about 22, unsalted mini twist pretzels\n" +
            "2 tablespoons sunflower seeds";
    /**
     * Read only by the Day 3 dialog's Share List handler.
     */
    private String simpleday3 = "Dashdiet Day3:\n" +
            "1 teaspoon cinnamon\n" +
            "1 cup old-fashioned cooked oatmeal\n" +
            "1 slice whole-wheat toast\n" +
            "1 teaspoon trans-free margarine\n" +
            "1 banana\n" +
            "2 cup fat-free milk\n" +
            "1/2 cup drained, unsalted water-packed tuna, 3 ounces\n" +
            "2 tablespoons fat-free mayonnaise\n" +
            "15 grapes\n" +
            "1/4 cup diced celery\n" +
            "Served on top of 2 cups romaine lettuce\n" +
            "8 Melba toast crackers\n" +
            "3 ounces of beef\n" +
            "1 cup of peppers, onions, mushrooms and cherry tomatoes\n" +
            "1 cup cooked wild rice\n" +
            "1/3 cup pecans\n" +
            "1 cup pineapple chunks\n" +
            "4 ounces cran-raspberry juice\n" +
            "4 to 8 ounces sparkling water\n" +
            "1 cup light yogurt\n" +
            "1 medium peach";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication)  getActivity().getApplication();
        // The cast on the line above throws ClassCastException unless the app's Application class
        // is AnalyticsApplication; the tracker stored here is the one onResume sends hits through.
        mTracker = application.getDefaultTracker();
    }

    /**
     * Null until onCreate assigns it, and read in onResume, which always runs after onCreate.
     */
    Tracker mTracker;
    private static final String TAG = "Analytics";

    /**
     * Assigned on each expand-button tap rather than in onCreateView, so each is null until its
     * button is first pressed.
     */
    ExpandableRelativeLayout expandableLayout1;
    ExpandableRelativeLayout expandableLayout2;
    ExpandableRelativeLayout expandableLayout3;
    /**
     * A public no-argument constructor lets the framework recreate the fragment, for example after
     * a configuration change; ViewPagerAdapter also builds it this way.
     */
    public Dashdiet(){}
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself;
        // passing container still lets the layout's root parameters resolve.
        View v = inflater.inflate(R.layout.tab_3, container, false);
        // Registered as a click target below, but onClick has no case for its id, so taps on it
        // pass through the switch with no effect.
        TextView tv1 = v.findViewById(R.id.fluffy);

        // Each lookup expects the id in tab_3; a missing id returns null and the matching
        // setOnClickListener call below throws NullPointerException.
        fullShopButton = v.findViewById(R.id.simplefullshop);
        day1Button = v.findViewById(R.id.simpleshopday1);
        day2Button = v.findViewById(R.id.simpleshopday2);
        day3Button = v.findViewById(R.id.simpleshopday3);
        expandButton1 = v.findViewById(R.id.expandableButton1);
        expandButton2 = v.findViewById(R.id.expandableButton2);
        expandButton3 = v.findViewById(R.id.expandableButton3);

        fullShopButton.setOnClickListener(this);
        day1Button.setOnClickListener(this);
        day2Button.setOnClickListener(this);
        day3Button.setOnClickListener(this);
        expandButton1.setOnClickListener(this);
        expandButton2.setOnClickListener(this);
        expandButton3.setOnClickListener(this);
        tv1.setOnClickListener(this);
        return v;
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id with no case leaves the method without doing
        // anything.
        switch (v.getId()){

            // The four shopping cases differ only in title, inflated layout and shared string;
            // each tap builds and shows a fresh dialog.
            case R.id.simplefullshop: {

                // Uses the hosting activity as context, so getActivity must be non-null, which
                // holds while the fragment is attached and receiving clicks.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                // set title
                alertDialogBuilder.setTitle("Full Shopping List");
                LayoutInflater inflater = getActivity().getLayoutInflater();
                // Inflated with a null parent because the dialog, not an existing view group,
                // becomes the host of this view.
                View v3 = inflater.inflate(R.layout.simplefullshopping_list, null);
                alertDialogBuilder.setView(v3);
                // set dialog message

                alertDialogBuilder
                        .setCancelable(true)
                        .setIcon(R.drawable.shopping)
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            // OK only dismisses; setCancelable(true) also lets the back key or a
                            // tap outside close the dialog.
                            @Override
                            public void onClick(DialogInterface dialog,int id) {
                                // if this button is clicked, close
                                // the dialog box
                                dialog.dismiss();
                            }
                        })

                        .setNegativeButton("Share List",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int id) {
                                // Builds an implicit ACTION_SEND intent; setType text/plain limits
                                // the chooser to apps that accept plain text.
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                // The field is read when the button is pressed, through the
                                // fragment instance the anonymous listener captures.
                                sendIntent.putExtra(Intent.EXTRA_TEXT, simplefullshop);
                                sendIntent.setType("text/plain");
                                // Wrapping in createChooser shows the app picker every time,
                                // titled with R.string.send, instead of using a saved default; the
                                // call goes through this fragment's startActivity override.
                                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send)));
                                // share the list as plain text, then close
                                // the dialog box
                                dialog.dismiss();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

                // Without break, control would run on into the Day 1 case and open a second dialog
                // after this one.
                break;
            }
            case R.id.simpleshopday1:{
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                // set title
                alertDialogBuilder.setTitle("Day 1 Shopping List");
                LayoutInflater inflater = getActivity().getLayoutInflater();
                // Day 1 repeats the same dialog pattern with the simpleshop_day1 layout and
                // simpleday1 as the shared text.
                View v2 = inflater.inflate(R.layout.simpleshop_day1, null);
                alertDialogBuilder.setView(v2);
                // set dialog message
                alertDialogBuilder
                        .setCancelable(true)
                        .setIcon(R.drawable.shopping)
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // if this button is clicked, close
                                // the dialog box
                                dialog.dismiss();
                            }
                        })

                        .setNegativeButton("Share List",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, simpleday1);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send)));
                                // share the list as plain text, then close
                                // the dialog box
                                dialog.dismiss();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

                break;
            }
            // Same pattern again; the builder sets the icon after OK here, which gives the same
            // dialog since each setter stands alone.
            case R.id.simpleshopday2: {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                // set title
                alertDialogBuilder.setTitle("Day 2 Shopping List");
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View v2 = inflater.inflate(R.layout.simpleshop_day2, null);
                alertDialogBuilder.setView(v2);
                // set dialog message
                alertDialogBuilder
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, close
                                // the dialog box
                                dialog.dismiss();
                            }
                        }).setIcon(R.drawable.shopping)
                        .setNegativeButton("Share List", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, simpleday2);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send)));
                                // share the list as plain text, then close
                                // the dialog box
                                dialog.dismiss();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

                break;
            }
            // Day 3 shows the simpleshop_day3 layout and shares simpleday3.
            case R.id.simpleshopday3: {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                // set title
                alertDialogBuilder.setTitle("Day 3 Shopping List");
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View v2 = inflater.inflate(R.layout.simpleshop_day3, null);
                alertDialogBuilder.setView(v2);
                // set dialog message
                alertDialogBuilder
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, close
                                // the dialog box
                                dialog.dismiss();
                            }
                        }).setIcon(R.drawable.shopping)
                        .setNegativeButton("Share List", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, simpleday3);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send)));
                                // share the list as plain text, then close
                                // the dialog box
                                dialog.dismiss();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

                break;
            }
            case R.id.expandableButton1: {
                // Looked up through getView() on each tap; getView() is non-null here because
                // clicks only arrive while the fragment's view exists.
                expandableLayout1 = getView().findViewById(R.id.expandableLayout1);
                // toggle expands a collapsed layout or collapses an expanded one, so repeated taps
                // alternate between the two states.
                expandableLayout1.toggle();

                break;
            }
            // Buttons 2 and 3 follow the same lookup-then-toggle steps with their own layout ids.
            case R.id.expandableButton2: {
                expandableLayout2 = getView().findViewById(R.id.expandableLayout2);
                expandableLayout2.toggle();

                break;
            }
            case R.id.expandableButton3: {
                expandableLayout3 = getView().findViewById(R.id.expandableLayout3);
                expandableLayout3.toggle();

                break;
            }
        }
    }
    /**
     * Runs each time the fragment resumes, so returning to this tab or to the app logs another
     * screen view.
     */
    @Override
    public void onResume() {
        super.onResume();
        String name = "Diet Plan Tab";

        // The screen name stays set on the shared tracker, so later hits sent through it carry
        // this name until another screen name is set.
        mTracker.setScreenName(name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Passes the intent straight to Fragment.startActivity; the Share List handlers' calls reach
     * the framework through here.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

    }

}
