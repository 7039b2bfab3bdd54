/*
 * Checks RealmController by reading the default Realm store directly. The tests cover users with a
 * repeated and an unknown id, messages with a duplicate key, chat rows returned as detached
 * copies, and a detail message found by its "_id" field.
 */
package com.zallalin.f.fake.messenger.manager;

import com.zallalin.f.fake.messenger.itemMessage;
import com.zallalin.f.fake.messenger.model.DetailMessage;
import com.zallalin.f.fake.messenger.model.Message;
import com.zallalin.f.fake.messenger.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {
    RealmController controller;
    Realm realm;

    @Before
    public void setUp() {
        controller = new RealmController(RuntimeEnvironment.getApplication());
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void usersAndMessages() {
        controller.addUser(user("u1", "Ann"));
        controller.addUser(user("u1", "Bob"));
        controller.addUser(user("u2", "Cy"));
        // The assertions below require that deleting "u1" removes only the first of the two "u1"
        // users, Ann, and that deleting "nobody" changes nothing, which leaves Bob and Cy.
        controller.deleteUser("u1");
        controller.deleteUser("nobody");
        List<User> users = realm.where(User.class).findAll();
        assertEquals(2, users.size());
        assertEquals("Bob", users.get(0).getName());
        assertEquals("Cy", users.get(1).getName());

        controller.addMessage(message("m1"));
        // A second message with the same id must throw IllegalArgumentException and leave the
        // count at one.
        assertThrows(IllegalArgumentException.class, () -> controller.addMessage(message("m1")));
        assertEquals(1, realm.where(Message.class).findAll().size());
    }

    @Test
    public void chatRowsAndDetails() {
        // CheckData must report no rows before anything is stored.
        assertFalse(controller.CheckData());
        controller.setData(new itemMessage.Builder(itemMessage.TYPE_MESSAGE).id("1").bmessagetext("hi").build());
        assertTrue(controller.CheckData());
        ArrayList<itemMessage> rows = controller.getData();
        assertEquals("hi", rows.get(0).getMessagetext());
        rows.get(0).setTimeOnline("edited");
        // getData must return copies, so the edit made above never reaches the store.
        assertNull(controller.getData().get(0).getTimeOnline());

        controller.addDetailMessage("d1", "hello", true);
        // The query matches on the field named "_id", private fields included.
        DetailMessage detail = realm.where(DetailMessage.class).equalTo("_id", "d1").findFirst();
        assertEquals("hello", detail.getMessage());
        assertTrue(detail.isSender());
    }

    private static User user(String id, String name) {
        User user = new User();
        user.set_id(id);
        user.setName(name);
        return user;
    }

    private static Message message(String id) {
        Message message = new Message();
        message.set_id(id);
        return message;
    }
}
