/*
 * Holds one favorite row: the id, title and content of an exercise but no image. AppTest shows a
 * favorite stored with its exercise's id and content.
 */
package neck.workouts.exercises.model;

/**
 * One favorite, a row of the `fav` table (see fav_Table).
 */
public class fav {

    int id;
    String title;
    String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
