/*
 * One test follows a policy from the history list, opened with TYPE 0, to its detail screen. It
 * goes on to the clause list, then to the PDF screen. Each next screen starts from the intent the
 * previous one recorded. The test ends once the PDF has been saved to the download dir and the
 * viewer has read its metadata.
 */
package com.velrania.user.module.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.FileUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.user.module.insurance.ui.InsCaseActivity;
import com.velrania.user.module.insurance.ui.InsOrderDetailActivity;
import com.velrania.user.module.insurance.ui.InsOrderListActivity;
import com.velrania.user.module.insurance.ui.PdfActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * My policies of the older app version: a policy of the history list opens its detail, whose clauses
 * open as a PDF downloaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InsurancePolicyJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void aPolicyShowsItsClausesAsAPdf() {
        app.login();
        Intent historyIntent = new Intent(app.context, InsOrderListActivity.class).putExtra("TYPE", 0);
        InsOrderListActivity history = app.start(InsOrderListActivity.class, historyIntent);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The history list has one policy, tapped by the name on its row.
        app.waitFor(() -> app.rows(list).size() == 1);
        Probe.tap(list, "王建国");

        InsOrderDetailActivity policy = app.start(InsOrderDetailActivity.class, shadowOf(history).getNextStartedActivity());
        app.waitFor(() -> Probe.texts(policy).contains("保单号：P202307011702"));
        assertTrue(Probe.texts(policy).contains("30.00元"));
        assertTrue(Probe.texts(policy).contains("王芳"));
        // On this policy the button bar stays hidden.
        assertEquals(View.GONE, policy.findViewById(R.id.lly_btn).getVisibility());

        app.click(policy.findViewById(R.id.tv_ins_clauses));
        InsCaseActivity clauses = app.start(InsCaseActivity.class, shadowOf(policy).getNextStartedActivity());
        RecyclerView clauseList = clauses.findViewById(R.id.recycler_view);
        app.waitFor(() -> app.rows(clauseList).size() == 1);
        Probe.tap(clauseList, "学生实习责任保险条款");

        // The clause's file is downloaded from the server before the viewer opens it.
        PdfActivity pdf = app.start(PdfActivity.class, shadowOf(clauses).getNextStartedActivity());
        PDFView pdfView = pdf.findViewById(R.id.pdfView);
        // The metadata is null until the viewer has loaded the file, so the wait covers both the
        // download and the load.
        app.waitFor(() -> pdfView.getDocumentMeta() != null);
        assertEquals("Internship Liability Insurance Clauses", pdfView.getDocumentMeta().getTitle());
        // The file is saved under the name the server gives it in the app's download dir.
        assertTrue(new File(FileUtils.getDownloadDir(app.context), "internship-liability-clauses.pdf").exists());
        assertTrue(Probe.texts(pdf).contains("学生实习责任保险条款"));
    }
}
