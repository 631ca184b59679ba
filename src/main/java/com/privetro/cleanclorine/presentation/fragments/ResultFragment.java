/*
 * Shows one to three Solutions, read from the hosting activity's intent extras under "tag", "tag2"
 * and "tag3", one at a time in a RecyclerView. The first Solution is loaded at creation. Forward
 * and back buttons step a counter between 0, 1 and 2, and each step swaps the title text and feeds
 * the matching Solution's data to the same SolutionAdapter.
 */
package com.privetro.cleanclorine.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.presentation.recycler.SolutionAdapter;

public class ResultFragment extends BaseFragment {

    private ImageButton imageButtonForward;
    private Solution solution;
    private Solution secondSolution;
    private Solution thirdSolution;
    private ImageButton imageButtonBack;
    private TextView title;
    private RecyclerView recyclerView;
    private SolutionAdapter solutionAdapter;
    /**
     * Index of the Solution on screen: 0 is the first, 1 the second and 2 the third. It stays
     * within 0 to 2 because each step in both handlers is guarded by its current value.
     */
    int counter = 0;

    public static Fragment newInstance() {
        return new ResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.result_fragment, container, false);
        title = view.findViewById(R.id.title_result);
        recyclerView = view.findViewById(R.id.recycler);
        imageButtonForward = view.findViewById(R.id.imageButton5);
        imageButtonForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickAction();
            }
        });
        imageButtonBack = view.findViewById(R.id.imageButton6);
        imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClickAction();
            }
        });

        // Results come from the activity's Intent, not the fragment's arguments. The first
        // Solution must be present, since getData is called on it below; the second and third may
        // be null.
        Bundle b = getActivity().getIntent().getExtras();
            solution = (Solution) b.getSerializable("tag");
            secondSolution = (Solution) b.getSerializable("tag2");
            thirdSolution = (Solution) b.getSerializable("tag3");

        solutionAdapter = new SolutionAdapter(getContext());
        solutionAdapter.addData(solution.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(solutionAdapter);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);

            // Both buttons are set to VISIBLE only when a second result exists; with one result
            // they keep the visibility given by the layout.
            if (secondSolution != null) {
                imageButtonForward.setVisibility(View.VISIBLE);
                imageButtonBack.setVisibility(View.VISIBLE);

            }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onBackClickAction(){
        // Steps back from 2 to 1 or from 1 to 0; at 0 nothing happens. Each step loads the
        // previous Solution's data and title, then decrements the counter.
        if (counter == 2) {
            solutionAdapter.addData(secondSolution.getData());
            title.setText(R.string.result_two);
            // Removing the child views and attaching the adapter again makes the RecyclerView
            // rebuild its rows from the data just passed to addData.
            recyclerView.removeAllViews();
            recyclerView.setAdapter(solutionAdapter);
            counter--;
        }
        else if (counter == 1){
            solutionAdapter.addData(solution.getData());
            recyclerView.removeAllViews();
            recyclerView.setAdapter(solutionAdapter);
            title.setText(R.string.result_one);
            counter--;
        }

    }

    /**
     * Steps forward from 0 to 1 to 2. At 2, or at 1 without a third result, nothing happens. The
     * title, the data and the counter change together.
     */
    private void onClickAction(){
        if (counter == 0) {
            title.setText(R.string.result_two);
            solutionAdapter.addData(secondSolution.getData());
            recyclerView.removeAllViews();
            recyclerView.setAdapter(solutionAdapter);
            counter++;
        }
        else if (counter == 1 && thirdSolution != null){
            solutionAdapter.addData(thirdSolution.getData());
            recyclerView.removeAllViews();
            recyclerView.setAdapter(solutionAdapter);
            title.setText(R.string.result_three);
            counter++;
        }
    }

}
