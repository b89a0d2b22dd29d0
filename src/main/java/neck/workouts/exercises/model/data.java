/*
 * Holds one exercise row: id, title, image and content. The fields are package-private, so other
 * classes of this package, such as data_Table, can reach them without the accessors.
 */
package neck.workouts.exercises.model;

/**
 * One exercise, a row of the `data` table (see data_Table).
 */
public class data {

    int id;
    String title;
    String image;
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
