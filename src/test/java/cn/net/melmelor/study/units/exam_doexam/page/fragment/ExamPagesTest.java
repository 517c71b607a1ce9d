/*
 * Robolectric tests for the three pages of the exam_doexam unit: the cover page, the exam page and
 * the parse page, each opened through the unit with a page parameter. text reads a TextView by id.
 * firstPage waits until the fragment manager holds fragments, then returns the first one of the
 * requested class, so the assertions run only after the pager has attached pages.
 */
package cn.net.melmelor.study.units.exam_doexam.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.net.melmelor.study.AppTest;
import cn.net.melmelor.study.R;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.units.exam_doexam.page.activity.ExamActivity;
import cn.net.melmelor.study.units.exam_doexam.page.activity.ExamCoverActivity;
import cn.net.melmelor.study.units.exam_doexam.page.activity.ExamParseActivity;
import cn.net.melmelor.study.widgets.TableView;
import cn.net.melmelor.study.widgets.switchbutton.SwitchButton;

@RunWith(RobolectricTestRunner.class)
public class ExamPagesTest extends AppTest {

    private static String text(FragmentActivity page, int id) {
        // A missing id makes this fail with a NullPointerException, and a view that is not a
        // TextView fails with a ClassCastException; neither gives an assertion message.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T firstPage(FragmentActivity page, Class<T> type) throws InterruptedException {
        // Fragments attach after the activity opens, so without this wait the loop below would see
        // an empty list and throw. The wait is for any fragment, not one of the requested type.
        await(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        // Returns the first match in fragment-manager order. The unchecked cast holds because
        // isInstance has just checked the type.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void coverShowsItsDataAndButtonsRunTheirCommands() throws Exception {
        ExamCoverActivity cover = open("exam_doexam", "{page:'cover'}");
        assertEquals("模拟考试", text(cover, R.id.tv_topbar_title));
        assertEquals("行测模拟卷（一）", text(cover, R.id.tv_content));
        assertEquals(2, ((TableView) cover.findViewById(R.id.table)).getChildCount());
        assertTrue(((SwitchButton) cover.findViewById(R.id.switch_btn)).isChecked());
        assertEquals("开始考试", text(cover, R.id.tv_left_bottom));

        // The left bottom button starts the exam and the right one opens the parse page. Each
        // press is checked by the class of the next activity the cover started.
        click(cover.findViewById(R.id.tv_left_bottom));
        BaseActivity exam = next(cover);
        assertEquals(ExamActivity.class, exam.getClass());
        click(cover.findViewById(R.id.tv_right_bottom));
        assertEquals(ExamParseActivity.class, next(cover).getClass());
        click(cover.findViewById(R.id.ll_topbar_Left));
        assertTrue(cover.isFinishing());
    }

    @Test
    public void examPageShowsGroupCoverTitleAndIntro() throws Exception {
        ExamActivity exam = open("exam_doexam", "{page:'exam'}");
        ExamGroupcoverFragmentExer groupCover = firstPage(exam, ExamGroupcoverFragmentExer.class);
        assertEquals("资料分析", groupCover.tvTitle.getText().toString());
        assertEquals("根据以下资料，回答1-3题。", groupCover.tvSubtitle.getText().toString());
    }

    @Test
    public void reviewGridTapMovesPagerToThatSubQuestion() throws Exception {
        ExamParseActivity review = open("exam_doexam", "{page:'parse'}");
        ExamParseGroupcoverFragmentExer groupCover = firstPage(review, ExamParseGroupcoverFragmentExer.class);
        assertEquals("资料分析", groupCover.tvTitle.getText().toString());
        await(() -> groupCover.grid_question_number.getChildCount() == 3);
        TextView second = (TextView) groupCover.grid_question_number.getChildAt(1);
        assertEquals("2", second.getText().toString());
        // Only the colour of the first number is checked, and it must equal Style.themeA1.
        assertEquals(Style.themeA1, ((TextView) groupCover.grid_question_number.getChildAt(0)).getCurrentTextColor());
        // Tapping grid position 1, the number labelled 2, should move the pager to item 2. The
        // expected item is the grid index plus one.
        groupCover.grid_question_number.performItemClick(second, 1, 1);
        ViewPager pager = (ViewPager) review.findViewById(R.id.vp_exam);
        assertEquals(2, pager.getCurrentItem());
    }
}
