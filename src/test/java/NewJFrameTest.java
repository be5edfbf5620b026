/*
 * Tests the vocabulary window by writing a four-entry words.txt into the working directory,
 * building the frame on the event thread, then sending synthetic action and item events straight
 * to its private components. Those components are reached by reflection, and the events are
 * dispatched on the event thread. Each test checks the shown word label, the meaning text area,
 * the rewritten file or a component's state. Setup writes the file before the frame is built, so
 * every test starts from the same list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Drives the real window through its own listeners; runs in target/, on a words.txt it writes. */
public class NewJFrameTest {
    /**
     * Each record is a status digit, word and meaning, each followed by %, and ends in CRLF; the
     * tests show that "New" lists status 1 (abate, brusque, dearth) and "Mastered" lists status 2
     * (candid).
     */
    static final String LIST =
            "1%abate%to lessen%\r\n1%brusque%abrupt%\r\n2%candid%frank%\r\n1%dearth%a lack%\r\n";

    // A job that hangs the event thread fails here instead of stalling the build.
    @Rule public Timeout timeout = Timeout.seconds(20);

    NewJFrame frame;

    @Before
    public void openWindow() throws Exception {
        // Rewriting the file before every test keeps marks written by an earlier test from
        // carrying over.
        Files.write(Paths.get("words.txt"), LIST.getBytes(StandardCharsets.US_ASCII));
        // invokeAndWait blocks until the constructor has run on the event thread, so frame is set
        // before any test body uses it.
        EventQueue.invokeAndWait(() -> frame = new NewJFrame());
    }

    @After
    public void closeWindow() throws Exception {
        EventQueue.invokeAndWait(() -> frame.dispose());
    }

    @SuppressWarnings("unchecked")
    <T> T part(String name) throws Exception {
        // getDeclaredField finds only fields declared on NewJFrame itself, so renaming a component
        // there fails these tests with NoSuchFieldException.
        java.lang.reflect.Field field = NewJFrame.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(frame);
    }

    void fire(AWTEvent event) throws Exception {
        // dispatchEvent runs the component's listeners synchronously, and invokeAndWait waits for
        // it, so the handler has finished before any assertion reads the result.
        EventQueue.invokeAndWait(() -> ((Component) event.getSource()).dispatchEvent(event));
    }

    void press(String button) throws Exception {
        fire(new ActionEvent(part(button), ActionEvent.ACTION_PERFORMED, ""));
    }

    void choose(String choice, String item) throws Exception {
        Choice list = part(choice);
        // select changes the item without notifying listeners, which is why the ItemEvent is fired
        // by hand.
        list.select(item);
        fire(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
    }

    void shows(String word, String meaning) throws Exception {
        assertEquals(word, this.<Label>part("WORD").getText());
        assertEquals(meaning, this.<TextArea>part("MEANING").getText());
    }

    String file() throws Exception {
        return new String(Files.readAllBytes(Paths.get("words.txt")), StandardCharsets.US_ASCII);
    }

    @Test
    public void nextSkipsWordsOfAnotherStatus() throws Exception {
        // Candid has status 2, so the third press goes from brusque straight to dearth.
        press("nextButton");
        shows("abate", "to lessen");
        press("nextButton");
        shows("brusque", "abrupt");
        press("nextButton");
        shows("dearth", "a lack");
    }

    @Test
    public void previousGoesBackOneWord() throws Exception {
        press("nextButton");
        press("nextButton");
        press("previousButton");
        shows("abate", "to lessen");
    }

    @Test
    public void jumpShowsThatWordAndTheCurrentOneOnBadInput() throws Exception {
        TextField jump = part("jumpField");
        // Jumping to 2 lands on brusque; the non-numeric "two" that follows leaves brusque shown.
        jump.setText("2");
        fire(new ActionEvent(jump, ActionEvent.ACTION_PERFORMED, "2"));
        shows("brusque", "abrupt");
        jump.setText("two");
        fire(new ActionEvent(jump, ActionEvent.ACTION_PERFORMED, "two"));
        shows("brusque", "abrupt");
    }

    @Test
    public void markRewritesOnlyTheShownDigitAndMovesOn() throws Exception {
        press("nextButton");
        // Gray rewrites abate's digit 1 to 3 and Mastered rewrites brusque's to 2, and the rest of
        // the file, CRLFs included, must match exactly; after each mark the view moves on one
        // word.
        choose("mark", "Gray");
        assertEquals(LIST.replace("1%abate", "3%abate"), file());
        shows("brusque", "abrupt");
        choose("mark", "Mastered");
        assertEquals(LIST.replace("1%abate", "3%abate").replace("1%brusque", "2%brusque"), file());
        shows("dearth", "a lack");
    }

    @Test
    public void showRestartsFromTheTopAndTheMarkFollows() throws Exception {
        press("nextButton");
        press("nextButton");
        // Choosing a filter restarts at the top with no press needed, and the mark choice is set
        // to the chosen filter.
        choose("show", "New");
        shows("abate", "to lessen");
        choose("show", "Mastered");
        shows("candid", "frank");
        assertEquals("Mastered", this.<Choice>part("mark").getSelectedItem());
    }

    @Test
    public void hideMeaningsTogglesTheMeaning() throws Exception {
        press("nextButton");
        // Only the event is sent, not a state change on the checkbox: SELECTED hides the meaning
        // and DESELECTED shows it again.
        fire(new ItemEvent(part("hideMeanings"), ItemEvent.ITEM_STATE_CHANGED, "Hide Meanings", ItemEvent.SELECTED));
        assertFalse(this.<TextArea>part("MEANING").isVisible());
        fire(new ItemEvent(part("hideMeanings"), ItemEvent.ITEM_STATE_CHANGED, "Hide Meanings", ItemEvent.DESELECTED));
        assertTrue(this.<TextArea>part("MEANING").isVisible());
    }

    @Test
    public void theEndOfTheListShowsNoWordAndTheWindowStillAnswers() throws Exception {
        String sorry = "Extremely sorry!! \n But there's no record as per given specifications";
        choose("show", "Mastered");
        // Mastered holds only candid, which is shown on choosing the filter, so one press passes
        // the end.
        press("nextButton");
        shows("No word", sorry);
        choose("show", "New");
        press("nextButton");
        press("nextButton");
        shows("dearth", "a lack");
        press("nextButton");
        shows("No word", sorry);
        // A second press at the end keeps the sorry message, and the previous press still returns
        // to dearth.
        press("nextButton");
        shows("No word", sorry);
        press("previousButton");
        shows("dearth", "a lack");
    }
}
