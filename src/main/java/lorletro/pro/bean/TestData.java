/*
 * Holds a grid cell's name, number and id as strings; name and number have getters and setters,
 * while id has only a setter.
 */
package lorletro.pro.bean;

/**
 * One cell of the work tab's grid.
 */
public class TestData {
    private String Name;
    private String Number;
    private String Id;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setId(String id) {
        Id = id;
    }
}
