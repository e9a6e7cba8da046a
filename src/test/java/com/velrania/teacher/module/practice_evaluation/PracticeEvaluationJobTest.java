/*
 * Robolectric tests of the internship-evaluation screens. openList logs in and waits for the three
 * current-term rows. The tests tap a row or its company-evaluation link, filter by tab or by term
 * through the drawer, or search from a separate screen, and then compare the nick names shown.
 * Each screen is launched with app.start from what Probe.opened reports for that screen class.
 */
package com.velrania.teacher.module.practice_evaluation;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.practice_evaluation.ui.EvaluationSearchActivity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationActivity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationSActivity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvalutionCActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J25 read the internship evaluations: the list with its filters and search, a student's evaluation
 * and a company's evaluation of the student.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeEvaluationJobTest {

    /**
     * Provides login, screen launching, the wait loops and row access.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void readStudentAndCompanyEvaluations() {
        PracticeEvaluationActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        app.rows(rows).get(0).findViewById(R.id.rly).performClick();
        Activity student = app.start(PracticeEvaluationSActivity.class, opened(app, PracticeEvaluationSActivity.class));
        // The suggestion text only appears once the student's evaluation has loaded, so it doubles
        // as the wait condition.
        app.waitFor(() -> text(student, R.id.tv_suggest).equals("希望多安排代码评审。"));
        assertEquals("7", text(student, R.id.tv_adapter_time));
        // One teacher evaluation row is expected for this student.
        assertEquals(1, ((RecyclerView) student.findViewById(R.id.rv_teacher)).getAdapter().getItemCount());

        // 刘洋's self-arranged internship has the company's evaluation
        app.rows(rows).get(1).findViewById(R.id.tv_evaluation_c).performClick();
        Activity company = app.start(PracticeEvalutionCActivity.class, opened(app, PracticeEvalutionCActivity.class));
        // The adaptation days are filled in last by the load, so the wait uses them.
        app.waitFor(() -> text(company, R.id.tv_adapt_day).equals("10"));
        assertEquals("90", text(company, R.id.tv_suggest_day));
    }

    @Test
    public void evaluatedTabsAndTermNarrowTheList() {
        PracticeEvaluationActivity list = openList();
        list.findViewById(R.id.rb_evaluation).performClick();
        // The evaluated tab keeps only 李明; the unevaluated tab shows 刘洋 twice, once per row.
        app.waitFor(() -> names(list).equals("李明"));
        list.findViewById(R.id.rb_unevaluation).performClick();
        app.waitFor(() -> names(list).equals("刘洋 刘洋"));

        // the other term of this school year
        list.findViewById(R.id.lly_ss).performClick();
        app.idle();
        RecyclerView filters = list.findViewById(R.id.recycler_view_ss);
        ((ViewGroup) app.rows(filters).get(0).findViewById(R.id.flowlayout_2)).getChildAt(0).performClick();
        // Confirming the drawer applies the other term while the unevaluated tab stays chosen, so
        // the list empties. Switching to all then shows that term's single row, 周航.
        list.findViewById(R.id.btn_ok).performClick();
        app.waitFor(() -> names(list).isEmpty());
        list.findViewById(R.id.rb_all).performClick();
        app.waitFor(() -> names(list).equals("周航"));
    }

    @Test
    public void searchByNameAndEmptySearch() {
        PracticeEvaluationActivity list = openList();
        list.findViewById(R.id.lly_search).performClick();
        Activity search = app.start(EvaluationSearchActivity.class, opened(app, EvaluationSearchActivity.class));

        ((EditText) search.findViewById(R.id.et_content)).setText("刘");
        search.findViewById(R.id.rly_search).performClick();
        app.waitFor(() -> names(search).equals("刘洋 刘洋"));

        // an empty key searches for everyone the filters let through
        search.findViewById(R.id.iv_clear).performClick();
        app.idle();
        search.findViewById(R.id.rly_search).performClick();
        app.waitFor(() -> names(search).equals("李明 刘洋 刘洋"));
    }

    /** Logs in and opens the evaluations as the work tab does, on the current term. */
    private PracticeEvaluationActivity openList() {
        app.login();
        PracticeEvaluationActivity list = app.start(PracticeEvaluationActivity.class, new Intent());
        // Three rows on the current term are the baseline the other tests start from.
        app.waitFor(() -> names(list).equals("李明 刘洋 刘洋"));
        return list;
    }

    private String names(Activity screen) {
        List<String> names = new ArrayList<>();
        for (View row : app.rows(screen.findViewById(R.id.recycler_view))) {
            TextView name = row.findViewById(R.id.tv_nick);
            // Rows without a nick view are skipped.
            if (name != null) names.add(name.getText().toString());
        }
        // Joined by single spaces, so an empty list gives "", which is what names(list).isEmpty()
        // checks.
        return String.join(" ", names);
    }
}
