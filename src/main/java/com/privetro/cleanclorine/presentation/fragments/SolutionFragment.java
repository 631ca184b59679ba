/*
 * Builds the solution-entry screen, which is reused for a chain of solution inputs whose step
 * number, counter, comes from the launching Intent. onCreateView reads counter and any earlier
 * solutions, then wires the buttons. At counter 0 every action is available; later steps hide the
 * other actions and leave only add. Each action calls unitProcessing to turn the adapter's values
 * and units into a Solution, then hands it on to invokeFragment, invokeResultFragment or a new
 * activity. An IllegalArgumentException on that path becomes a toast through exceptionDescription,
 * and onViewCreated uses stored preference flags to show the tutorial and the offers dialog
 * automatically only once.
 */
package com.privetro.cleanclorine.presentation.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.events.Mix;
import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.activities.ConcentrateActivity;
import com.privetro.cleanclorine.presentation.activities.DiluteActivity;
import com.privetro.cleanclorine.presentation.activities.EvaporateActivity;
import com.privetro.cleanclorine.presentation.activities.ResultActivity;
import com.privetro.cleanclorine.presentation.activities.SolutionActivity;
import com.privetro.cleanclorine.presentation.recycler.SolutionFragmentAdapter;

import java.util.HashMap;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

public class SolutionFragment extends BaseFragment {
    /**
     * Extras key for the first solution; the second and third use KEY+2 and KEY+3, which string
     * concatenation turns into "tag2" and "tag3".
     */
    private static final String KEY = "tag";

    private ImageButton add, evaporate, concentrate, dilute, calcSolution, menuButton;

    private TextView tutorTv, writeToDevTv;

    private View background;

    private LinearLayout menu;

    private SolutionFragmentAdapter solutionFragmentAdapter;



    private SharedPreferences sharedPreferences;

    /**
     * solution holds whatever unitProcessing built last. solution1 and solution2 come from the
     * launching Intent's extras, except that at counter 1 onAddClick overwrites solution2 with the
     * new entry before forwarding it.
     */
    private Solution solution,solution1,solution2;

    /**
     * Inflates the layout, resets the adapter, reads the step state from the host activity's
     * Intent, and attaches click listeners according to counter; the order matters because the
     * counter branch below depends on the extras read first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.solution_fragment, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_solution);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        solutionFragmentAdapter = new SolutionFragmentAdapter(getContext());
        solutionFragmentAdapter.getData().clear();
        // getFull_data is reached statically, so one list is shared by every adapter instance;
        // clearing it here makes each new screen start from an empty list.
        SolutionFragmentAdapter.getFull_data().clear();
        recyclerView.removeAllViews();
        recyclerView.setAdapter(solutionFragmentAdapter);
        Intent intent = getActivity().getIntent();

        // With no extras, solution1 and solution2 stay null and counter keeps its current value, 0
        // unless setCounter was called, so the screen opens in its full first-step form.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            solution1 = (Solution) bundle.getSerializable(KEY);
            // KEY+2 is "tag2"; at counter 1 that key is absent, so solution2 is null until
            // onAddClick fills it.
            solution2 = (Solution) bundle.getSerializable(KEY+2);
           // When extras exist but carry no "counter" entry, this resets counter to 0.
           counter=intent.getIntExtra("counter",0);
        }
        add = root.findViewById(R.id.imageButton);
        evaporate = root.findViewById(R.id.imageButton2);
        concentrate = root.findViewById(R.id.imageButton3);
        dilute = root.findViewById(R.id.imageButton4);
        calcSolution = root.findViewById(R.id.imageButton0);
        menuButton=root.findViewById(R.id.imageButton5);
        background= root.findViewById(R.id.background);
        menu=root.findViewById(R.id.custom_menu);
        tutorTv=root.findViewById(R.id.tutor);
        writeToDevTv=root.findViewById(R.id.write_to);

        tutorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showItems();
                // The menu button stays disabled while the sequence runs. The last prompt's
                // listener enables it again.
                menuButton.setEnabled(false);
                showTutor();
            }
        });

        writeToDevTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showItems();
                sendEmail();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showItems();
            }
        });

        // This branch covers counter 1 and any other value except 0 and 2: only add keeps a
        // listener and every other action is hidden.
        if (counter != 0&&counter!=2) {
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }

            });
            setInvisibleViews();
        }
       else if(counter==2){
            setInvisibleViews();
            // The changed add icon marks the final step, whose add press leads to ResultActivity
            // instead of another entry screen.
            add.setImageResource(R.drawable.ic_untitled);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }

            });
        }


        else {
            // Calc, evaporate, concentrate and dilute get listeners only at counter 0; in later
            // steps they are hidden by setInvisibleViews and have no handlers.
            calcSolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calcSolutionResult();
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }

            });

            evaporate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEvaporateClick();
                }

            });
            concentrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConcentrateClick();
                }

            });
            dilute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDiluteClick();
                }

            });

        }


        return root;

    }

    /**
     * Toggles the overlay menu: if the background is visible, both it and the menu are hidden;
     * otherwise both are shown.
     */
    private void showItems() {
        if(background.getVisibility()==View.VISIBLE){
            background.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
        }
        else{
            background.setVisibility(View.VISIBLE);
            menu.setVisibility(View.VISIBLE);
            // Tapping the dimmed background calls showItems again, which now sees VISIBLE and
            // closes the menu. The listener is reattached on each opening.
            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showItems();
                }
            });
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Only the presence of "launch" is checked, not its value; showTutor writes the key
            // itself, so the automatic tutorial stops after its first run.
            if(!sharedPreferences.contains("launch")){
               showTutor();
            }
        // The flag is stored before the dialog is shown, so the dialog does not return even if it
        // is closed without pressing yes.
        if(!sharedPreferences.contains("offers")){
            sharedPreferences.edit().putBoolean("offers",true).apply();
            showOffersDialog();
        }
    }

    /**
     * Builds a custom AlertDialog whose text ends in a clickable span that opens the email
     * chooser.
     */
    private void showOffersDialog() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.offers));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                sendEmail();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The clickable span covers the last 26 characters of the offers string, so the string
        // must be at least that long. For example, with a 100-character string the span runs from
        // index 74 to 100.
        spannableString.setSpan(clickableSpan, spannableString.length() - 26,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The content view is passed only as a parent for layout parameters; attachToRoot is
        // false, so the dialog view is not added to it.
        ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.my_dialog, viewGroup,false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        View yes=dialogView.findViewById(R.id.yes);
        // Only the yes button logs the "Offer" event with offer=positive before dismissing;
        // closing the dialog any other way logs nothing.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params=new Bundle();
                params.putString("offer","positive");
                FirebaseAnalytics.getInstance(requireContext()).logEvent("Offer",params);
                alertDialog.dismiss();
            }
        });
        TextView text = dialogView.findViewById(R.id.text);
        text.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan. The
        // transparent highlight hides the tap flash, and updateDrawState above removes the
        // underline.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setHighlightColor(Color.TRANSPARENT);
        alertDialog.show();
    }
    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the subject
     * prefilled.
     */
    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Chemical calculator");
        startActivity(Intent.createChooser(intent, "I have an idea"));
    }

    private void showTutor() {
        // The flag is written before the sequence starts, so an interrupted tutorial is still not
        // shown automatically again.
        sharedPreferences.edit().putString("launch","launch").apply();
        // Six prompts run in order over calcSolution, add, evaporate, concentrate, dilute and
        // menuButton. Each one captures touches on its focal area, so the tap advances the
        // tutorial instead of reaching the button underneath.
        MaterialTapTargetSequence sequence = new MaterialTapTargetSequence()
               .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                       .setTarget(R.id.imageButton0)
                       .setPrimaryText(getResources().getString(R.string.train_one))
                       .setSecondaryText(getResources().getString(R.string.train_two))
                       .setCaptureTouchEventOnFocal(true))
               .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                       .setTarget(R.id.imageButton)
                       .setPrimaryText(getResources().getString(R.string.train_three))
                       .setSecondaryText(getResources().getString(R.string.train_two))
                       .setCaptureTouchEventOnFocal(true))
               .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                       .setTarget(R.id.imageButton2)
                       .setPrimaryText(getResources().getString(R.string.train_four))
                       .setSecondaryText(getResources().getString(R.string.train_two))
                       .setCaptureTouchEventOnFocal(true))
               .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                       .setTarget(R.id.imageButton3)
                       .setPrimaryText(getResources().getString(R.string.train_five))
                       .setSecondaryText(getResources().getString(R.string.train_two))
                       .setCaptureTouchEventOnFocal(true))
               .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                       .setTarget(R.id.imageButton4)
                       .setPrimaryText(getResources().getString(R.string.train_six))
                       .setSecondaryText(getResources().getString(R.string.train_two))
                       .setCaptureTouchEventOnFocal(true))
                .addPrompt(new MaterialTapTargetPrompt.Builder(this)
                        .setTarget(R.id.imageButton5)
                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                            @Override
                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                // The menu button is enabled again only when the final prompt
                                // reports state 1.
                                if(state==1){
                                    menuButton.setEnabled(true);
                                }

                            }
                        })
                        .setPrimaryText(getResources().getString(R.string.train_seven))
                        .setSecondaryText(getResources().getString(R.string.train_finish))
                        .setCaptureTouchEventOnFocal(true));

               sequence.show();

    }

    /**
     * This handler and the calc, concentrate and dilute handlers share one pattern: build a
     * Solution from the current input, pass it on, and turn a validation failure into a toast.
     */
    public void onEvaporateClick() {
        try {
            Solution solution = unitProcessing();
            invokeFragment(solution, EvaporateActivity.class);

        } catch (IllegalArgumentException e) {
            exceptionDescription(e);

        }

    }

    public void calcSolutionResult() {

        try {
            Solution solution = unitProcessing();
            // KEY is passed along with the solution so that it is bundled under the same "tag" key
            // that the step screens use.
            invokeResultFragment(solution, KEY);

        } catch (IllegalArgumentException e) {
            exceptionDescription(e);


        }
    }

    public void onConcentrateClick() {
        try {
            Solution solution = unitProcessing();
            invokeFragment(solution, ConcentrateActivity.class);

        } catch (IllegalArgumentException e) {
            exceptionDescription(e);

        }
    }

    public void onDiluteClick() {
        try {
            Solution solution = unitProcessing();
            invokeFragment(solution, DiluteActivity.class);

        } catch (IllegalArgumentException e) {
            exceptionDescription(e);

        }
    }

    /**
     * Chooses the next step from counter: the first entry relaunches this screen, the second
     * relaunches it with both solutions, and the third goes to ResultActivity.
     */
    public void onAddClick() {
        try {
             // counter 0 builds the first solution and starts a new SolutionActivity carrying it
             // under "tag", with counter 1.
             if(counter==0) {
                 solution = unitProcessing();
                 Bundle bundle = new Bundle();
                 bundle.putSerializable(KEY, solution);
                 Intent intent = new Intent(getContext(), SolutionActivity.class);
                 intent.putExtras(bundle);
                 intent.putExtra("counter",counter+1);
                 startActivity(intent);
           }
            else if(counter==1){
               // counter 1 builds the second solution and forwards it together with solution1 from
               // the extras, with counter 2. The order of putExtra and putExtras does not matter
               // because the keys differ.
               solution2 = unitProcessing();
                Bundle bundle=new Bundle();
               bundle.putSerializable(KEY,solution1);
                bundle.putSerializable(KEY+2,solution2);

                Intent intent=new Intent(getContext(),SolutionActivity.class);
                intent.putExtra("counter",counter+1);
              intent.putExtras(bundle);
                 startActivity(intent);
            }
          else{
                // Here counter is 2 or any value other than 0 and 1. The Mix constructor receives
                // the two earlier solutions and the new one, then all three go to ResultActivity
                // under "tag", "tag2" and "tag3", with no counter extra.
                Solution solution = unitProcessing();
                new Mix(solution1,solution2,solution);
                Bundle bundle=new Bundle();
                bundle.putSerializable(KEY,solution1);
                bundle.putSerializable(KEY+2,solution2);
                bundle.putSerializable(KEY+3,solution);
                Intent intent=new Intent(getContext(),ResultActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }


        } catch (IllegalArgumentException e) {
           exceptionDescription(e);
        }
    }
    /**
     * Hides every action except add; the menu button is hidden too, so the tutorial and feedback
     * menu cannot be reached after the first step.
     */
    private void setInvisibleViews(){
        calcSolution.setVisibility(View.GONE);
        evaporate.setVisibility(View.GONE);
        dilute.setVisibility(View.GONE);
        concentrate.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
    }
    /**
     * Factory returning a fresh fragment; its step state comes from the host Intent in
     * onCreateView, not from arguments.
     */
    public static Fragment newInstance() {
        return new SolutionFragment();
    }



    /**
     * The cast succeeds only if getUnits returns a HashMap; otherwise a ClassCastException is
     * thrown, which the callers do not catch.
     */
    public Solution unitProcessing() {
        HashMap<Variables, String> units = (HashMap<Variables, String>) solutionFragmentAdapter.getUnits();
        HashMap<Variables, Double> data = getSolutionPreprocessedValues(solutionFragmentAdapter.getData(), units);
         // Also stores the result in the field, so getSolution returns the latest build. If the
         // Solution constructor throws, the field keeps its previous value.
         solution = new Solution(data);
         return solution;
    }

    /**
     * Maps the exception messages "0", "1" and "2" to their toasts; since the messages differ, at
     * most one toast appears, and any other message shows nothing.
     */
    private void exceptionDescription(IllegalArgumentException e) {
        String exception = e.getMessage();
        if (exception.equals("0")) {
            Toast.makeText(getContext(), "Вы ввели некорректные данные. Масса раствора или растворителя не может быть больше массы вещества.", Toast.LENGTH_SHORT).show();
        }
        if (exception.equals("1")) {
            Toast.makeText(getContext(), "Масса раствора не может быть меньше массы вещества", Toast.LENGTH_SHORT).show();
        }
        if (exception.equals("2")) {
            Toast.makeText(getContext(), "Масса раствора не может быть меньше массы растворителя", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies into a new map each entered value that has a unit, after passing it through castUnits
     * with its unit string; the adapter's own maps are left untouched.
     */
    private HashMap<Variables, Double> getSolutionPreprocessedValues(HashMap<Variables, Double> data, HashMap<Variables, String> units) {
        HashMap<Variables, Double> solutionData = new HashMap<>();
        for (int i = 0; i < Variables.values().length; i++) {
            // Variables at ordinal positions 0, 7 and 13 are never copied, whatever the adapter
            // holds for them.
            if (i != 0 && i != 7 && i != 13) {
                Double doubleValue = data.get(Variables.values()[i]);
                String stringValue = units.get(Variables.values()[i]);
                // An entry is dropped if either its value or its unit is missing. For example, a
                // value typed without a selected unit does not reach Solution.
                if (stringValue != null && doubleValue != null) {
                    if (!doubleValue.toString().equals("") && !doubleValue.toString().equals(".")) {
                        solutionData.put(Variables.values()[i], castUnits(Variables.values()[i], doubleValue, stringValue));
                    }
                }
            }
        }
        return solutionData;
    }

    /**
     * Returns the solution last built by unitProcessing or read in onAddClick, or null if none has
     * been built yet.
     */
    public Solution getSolution() {
        return solution;

    }
    /**
     * Current step in the input chain: 0 for the first entry, then 1 and 2 as onAddClick
     * relaunches the screen.
     */
    private int counter;

    public int getCounter() {
        return counter;
    }

    /**
     * A value set here is used only if it is set before onCreateView reads the Intent; any extras
     * present overwrite it there.
     */
    public void setCounter(int counter) {
        this.counter = counter;
    }
    public SolutionFragmentAdapter getSolutionFragmentAdapter() {
        return solutionFragmentAdapter;
    }
}
