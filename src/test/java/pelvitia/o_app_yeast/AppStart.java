package pelvitia.o_app_yeast;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start: runs the backend stand-in on 127.0.0.1 with the user given by -Dstart.user=email:password,
 * launches MainActivity under Robolectric, follows the activities the app starts and prints what the
 * screen shows. Run with: mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHarness harness = new AppHarness();
        try {
            String[] user = System.getProperty("start.user", "brewer@example.com:hops").split(":", 2);
            harness.server.addUser(user[0], user[1]);
            harness.launch().settle(Long.getLong("start.millis", 8000));
            System.out.println("Screen: " + harness.visibleTexts());
        } finally {
            harness.close();
        }
    }
}
