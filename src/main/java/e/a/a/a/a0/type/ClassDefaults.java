package e.a.a.a.a0.type;

public class ClassDefaults {

    /**
     * Return default values of class if it is a boxed value
     * (String, Integer, Double, Byte, Float, Short, Character)
     */
    public static Object defaultValue(Class clazz) {
        // String maps to null, the same as unknown classes, so null cannot tell the two cases
        // apart.
        if (clazz == String.class)
            return null;
        else if (clazz == Boolean.class)
            return false;
        else if (clazz == Integer.class)
            return new Integer(0);
        else if (clazz == Double.class)
            return new Double(0);
        else if (clazz == Long.class)
            return new Long(0);
        else if (clazz == Float.class)
            return new Float(0);
        else if (clazz == Byte.class)
            return new Byte((byte) 0);
        else if (clazz == Short.class)
            return new Short((short) 0);
        else if (clazz == Character.class)
            return new Character((char) 0);
        else
            return null;
    }

    /**
     * Checks if type equals java.lang.Boxed Types (String, Integer, Boolean, Character, Byte, Double, Float, Long, Short)
     * @return true if clazz is marked as a boxed type of java.lang.
     */
    public static boolean isBoxedType(Class<?> clazz) {
        // Exact class equality is used, so subclasses and primitive class objects such as
        // int.class return false.
        return clazz.equals(String.class) ||
                clazz.equals(Boolean.class) ||
                clazz.equals(Integer.class) ||
                clazz.equals(Double.class) ||
                clazz.equals(Long.class) ||
                clazz.equals(Float.class) ||
                clazz.equals(Byte.class) ||
                clazz.equals(Short.class) ||
                clazz.equals(Character.class);

    }

    /**
     * Two nulls count as equal; otherwise the equals method of o1 decides.
     */
    public static boolean equalsNullSafe(Object o1, Object o2) {
        if (o1 == null && o2 == null) {
            return true;
        } else if (o1 == null && o2 != null) {
            return false;
        } else if (o1 != null && o2 == null) {
            return false;
        } else {
            return o1.equals(o2);
        }
    }
}
