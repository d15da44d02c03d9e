/*
 * Holds fixed tables of attribute ids, each an int array, plus int constants that name positions
 * inside some of those tables, all filled once when the class is initialised. The static block
 * first assigns every position constant and then builds each table with its own new array. No
 * statement in the block reads another field, so the order of statements there changes no value.
 * Every field is a blank final set in that block rather than at its declaration, so none is a
 * compile-time constant: other classes read the values at run time, and the first read of any
 * field runs the whole block, allocating every table. A position constant pairs with the table
 * whose name it extends, so ATTRS_0101011F_24[ATTRS_0101011F_24_INDEX_16] reads the entry at
 * position 16, which is 2130969337.
 */
package app.resources;

// Styleable attribute tables, named after their first attribute id (hex) and their length.
// Each *_INDEX_n field is the position n of an attribute within that table.
public final class ResourceIds {
    /**
     * Like every table here, this is a blank final, so the static block must assign it exactly
     * once or the class will not compile. final fixes only the reference. The elements stay
     * writable, and every reader shares the one array built in the block, so a write through any
     * reader is seen by all others. The name's hex part matches the first entry: 0x7F04004C is
     * 2130968652.
     */
    public static final int[] ATTRS_7F04004C_29;
    /**
     * A one-entry table whose only id, 16842931 (0x010100B3), is also the first entry of
     * ATTRS_010100B3_4, ATTRS_010100B3_7 and ATTRS_010100B3_36. Sharing a first id is why these
     * four names differ only in their length suffix.
     */
    public static final int[] ATTRS_010100B3_1;
    /**
     * Its single id, 16843071, is also the first entry of ATTRS_0101013F_13, so the length suffix
     * is the only part of the name that tells the two apart.
     */
    public static final int[] ATTRS_0101013F_1;
    /**
     * A zero-length table, so it has no valid position: any index read throws
     * ArrayIndexOutOfBoundsException, while a loop or a length check over it simply sees nothing.
     */
    public static final int[] EMPTY_ATTRS;
    /**
     * Starts with the same id as ATTRS_7F04004C_29 and also holds that table's second entry,
     * 2130968659, and its last entry, 2130969821. Its third entry, 2130968816, appears nowhere in
     * the 29-entry table, so this table is not a slice of the longer one.
     */
    public static final int[] ATTRS_7F04004C_6;
    public static final int[] ATTRS_7F0401D4_2;
    /**
     * The first of several tables that mix ids below 0x01020000 with ids from 0x7F040000 upward.
     * In the tables checked, the smaller ids come first, which is why the name takes the lower id.
     */
    public static final int[] ATTRS_010100F2_8;
    public static final int[] ATTRS_0101011C_6;
    public static final int[] ATTRS_010100D0_2;
    /**
     * Its first id, 16843161, is the only entry of ATTRS_01010199_1 and the second entry of
     * ATTRS_010100D0_2.
     */
    public static final int[] ATTRS_01010199_4;
    public static final int[] ATTRS_010100D4_9;
    public static final int[] ATTRS_7F040432_4;
    public static final int[] ATTRS_7F0402D7_3;
    /**
     * Built by a separate new int[0], so it matches EMPTY_ATTRS element by element (Arrays.equals
     * returns true) but is a different object. A reference comparison between the two is false,
     * and code that tells tables apart by identity treats them as different.
     */
    public static final int[] EMPTY_ATTRS_ALT;
    public static final int[] ATTRS_01010119_4;
    public static final int[] ATTRS_01010142_4;
    /**
     * One of eight tables whose first entry is 16842804 (0x01010034), with lengths 3, 3, 7, 8, 13,
     * 22, 29 and 42. Two of them have three entries, so one of those two carries the _ALT suffix
     * to keep the names unique.
     */
    public static final int[] ATTRS_01010034_7;
    public static final int[] ATTRS_01010034_22;
    /**
     * The longest table declared here. Only its first two ids, 16842839 and 16842926, lie below
     * 0x7F040000, and every entry from position 2 onward is above it.
     */
    public static final int[] ATTRS_01010057_127;
    /**
     * Every one of its 27 positions, 0 to 26, has an INDEX constant further down.
     */
    public static final int[] ATTRS_7F040041_27;
    /**
     * The position constants for this table begin at 1. Position 0 holds the table's first id,
     * 16843065, and is reached only by a literal 0.
     */
    public static final int[] ATTRS_01010139_9;
    public static final int[] ATTRS_7F04002A_17;
    public static final int[] ATTRS_01010140_5;
    /**
     * Shares its first three ids with ATTRS_0101011F_8 and is the source of the INDEX constants
     * that run from 0 to 23, apart from position 22.
     */
    public static final int[] ATTRS_0101011F_24;
    public static final int[] ATTRS_7F04002F_1;
    public static final int[] ATTRS_7F0403C7_2;
    public static final int[] ATTRS_0101013F_13;
    public static final int[] ATTRS_01010108_4;
    /**
     * Its INDEX constants reach 41, the last valid position, because the table holds 42 ids.
     * ATTRS_01010034_42[41] is 2130969776.
     */
    public static final int[] ATTRS_01010034_42;
    public static final int[] ATTRS_7F0400BC_7;
    public static final int[] ATTRS_7F04025D_3;
    public static final int[] ATTRS_7F0400E5_2;
    public static final int[] ATTRS_7F0400E6_3;
    public static final int[] ATTRS_7F0400F4_24;
    public static final int[] ATTRS_7F040299_2;
    public static final int[] ATTRS_010101A5_5;
    public static final int[] ATTRS_01010107_4;
    /**
     * One of six tables that start with 16842948 (0x010100C4), with lengths 1, 12, 76, 115, 122
     * and 124. The four longest share a long run of ids between 2130969243 and 2130969298, though
     * not every id in that run appears in every one of them.
     */
    public static final int[] ATTRS_010100C4_124;
    public static final int[] ATTRS_010100C4_115;
    public static final int[] ATTRS_7F040146_2;
    public static final int[] ATTRS_010100C4_122;
    public static final int[] ATTRS_7F04028A_2;
    public static final int[] ATTRS_010100B3_7;
    /**
     * The final field that holds a position is an int rather than an array; its value is the n at
     * the end of its name, and it is valid only for the table named before _INDEX.
     */
    public static final int[] ATTRS_7F040040_11;
    public static final int[] ATTRS_7F04003C_8;
    public static final int[] ATTRS_7F0401B9_1;
    public static final int[] ATTRS_7F0400F3_7;
    public static final int[] ATTRS_7F04006C_2;
    public static final int[] ATTRS_0101000E_17;
    /**
     * Its one id, 2130968684, is position 0 of ATTRS_7F04006C_2 as well, so
     * ATTRS_7F04006C_1_INDEX_0 and ATTRS_7F04006C_2_INDEX_0 both select that same id from their
     * own tables.
     */
    public static final int[] ATTRS_7F04006C_1;
    public static final int[] ATTRS_7F04027C_2;
    public static final int[] ATTRS_7F04021F_7;
    public static final int[] ATTRS_01010532_10;
    public static final int[] ATTRS_01010109_3;
    /**
     * The three-entry form holds 16842755, 16842960 and 16842961. The two-entry ATTRS_01010003_2
     * drops the middle id, so position 1 holds 16842960 in this table and 16842961 in the shorter
     * one.
     */
    public static final int[] ATTRS_01010003_3;
    public static final int[] ATTRS_01010003_2;
    public static final int[] ATTRS_0101019D_12;
    public static final int[] ATTRS_010101A5_2;
    public static final int[] ATTRS_7F040032_14;
    public static final int[] ATTRS_7F0402F7_8;
    /**
     * Three tables start at 16843551 (0x0101031F). This one has 19 entries; the two 21-entry
     * tables need the _ALT suffix to keep their names apart.
     */
    public static final int[] ATTRS_0101031F_19;
    public static final int[] ATTRS_0101031F_21;
    public static final int[] ATTRS_7F04017C_12;
    /**
     * Same length and first id as ATTRS_0101031F_21, and the first 16 entries of the two are
     * equal. They differ only at the end: this table adds 2130969878 and stops at 2130969882,
     * while the other runs from 2130969879 to 2130969883.
     */
    public static final int[] ATTRS_0101031F_21_ALT;
    public static final int[] ATTRS_7F04022D_13;
    public static final int[] ATTRS_010100C4_76;
    public static final int[] ATTRS_010100AF_9;
    public static final int[] ATTRS_010100B3_4;
    public static final int[] ATTRS_7F04025A_2;
    public static final int[] ATTRS_010102AC_2;
    public static final int[] ATTRS_7F04004E_5;
    public static final int[] ATTRS_7F0402FA_6;
    public static final int[] ATTRS_01010220_7;
    public static final int[] ATTRS_010100D4_22;
    public static final int[] ATTRS_0101000E_4;
    public static final int[] ATTRS_0101020D_11;
    public static final int[] ATTRS_010101B7_10;
    public static final int[] ATTRS_010101E5_13;
    /**
     * Its INDEX constants cover positions 0 to 4 and 6 to 10. Position 5 holds 2130968737, which
     * is also the first id of ATTRS_7F0400A1_2.
     */
    public static final int[] ATTRS_01010107_11;
    public static final int[] ATTRS_7F040435_2;
    public static final int[] ATTRS_7F040198_5;
    public static final int[] ATTRS_7F0400A1_2;
    /**
     * Holds exactly the pair 2130969589 and 2130969597. The same pair also appears inside many
     * longer tables, among them ATTRS_0101011F_8, ATTRS_0101000E_74 and ATTRS_010100D4_22.
     */
    public static final int[] ATTRS_7F0403F5_2;
    public static final int[] ATTRS_7F0404B9_7;
    public static final int[] ATTRS_010104B6_3;
    public static final int[] ATTRS_01010034_3;
    public static final int[] ATTRS_7F040055_3;
    public static final int[] ATTRS_7F0402F3_5;
    public static final int[] ATTRS_0101000E_6;
    public static final int[] ATTRS_01010002_23;
    public static final int[] ATTRS_010100AE_9;
    public static final int[] ATTRS_7F04034D_6;
    public static final int[] ATTRS_7F040034_10;
    public static final int[] ATTRS_7F04038F_2;
    public static final int[] ATTRS_7F04003A_6;
    public static final int[] ATTRS_7F04018B_2;
    public static final int[] ATTRS_7F040471_3;
    public static final int[] ATTRS_01010155_5;
    public static final int[] ATTRS_7F040026_16;
    public static final int[] ATTRS_7F040234_8;
    public static final int[] ATTRS_010100B3_36;
    public static final int[] ATTRS_7F0400E4_2;
    public static final int[] ATTRS_7F040042_19;
    public static final int[] ATTRS_01010176_3;
    public static final int[] ATTRS_7F040431_1;
    public static final int[] ATTRS_010100DC_5;
    public static final int[] ATTRS_7F040316_1;
    public static final int[] ATTRS_7F04034A_2;
    public static final int[] ATTRS_7F040397_2;
    public static final int[] ATTRS_010100C4_12;
    public static final int[] ATTRS_7F040262_1;
    public static final int[] ATTRS_7F040073_1;
    public static final int[] ATTRS_01010034_13;
    public static final int[] ATTRS_01010034_29;
    public static final int[] ATTRS_7F040166_10;
    public static final int[] ATTRS_7F04014E_11;
    public static final int[] ATTRS_0101011F_8;
    public static final int[] ATTRS_0101000E_25;
    public static final int[] ATTRS_7F040416_3;
    public static final int[] ATTRS_0101011F_10;
    public static final int[] ATTRS_010100B2_5;
    /**
     * Shares its first id, 16842960, with ATTRS_010100D0_2, but its second id, 2130968901, is the
     * first id of ATTRS_7F040145_5, not the 16843161 found in the plain table.
     */
    public static final int[] ATTRS_010100D0_2_ALT;
    /**
     * Built from the same six ids, in the same order, as ATTRS_0101011C_6. It is still a distinct
     * array, so a write to one does not change the other, and a reference comparison between them
     * is false.
     */
    public static final int[] ATTRS_0101011C_6_ALT;
    public static final int[] ATTRS_01010199_1;
    public static final int[] ATTRS_7F04018F_1;
    /**
     * Here the hex part of the name matches the third entry, 16843074 (0x01010142). The table
     * itself begins with 16843044 and 16843045, so the name describes the position of 0x01010142
     * rather than the first entry.
     */
    public static final int[] ATTRS_01010142_14;
    public static final int[] ATTRS_7F04050A_1;
    public static final int[] ATTRS_01010002_3;
    public static final int[] ATTRS_7F040453_27;
    public static final int[] ATTRS_01010095_16;
    public static final int[] ATTRS_7F0404A6_1;
    /**
     * The table with the most INDEX constants: they name positions 0 to 61 and 64 to 73, and the
     * last position, 73, matches the 74 entries.
     */
    public static final int[] ATTRS_0101000E_74;
    /**
     * Has the same first id and the same length as ATTRS_01010034_3, but its second and third ids
     * are 2130969031 and 2130969032. An index constant from one of these tables lands on a
     * different id when used on the other.
     */
    public static final int[] ATTRS_01010034_3_ALT;
    public static final int[] ATTRS_010100AF_30;
    public static final int[] ATTRS_01010034_8;
    public static final int[] ATTRS_01010320_12;
    public static final int[] ATTRS_010100D0_11;
    public static final int[] ATTRS_7F040145_5;
    public static final int[] ATTRS_01010000_5;
    public static final int[] ATTRS_010100D4_3;
    public static final int[] ATTRS_010100C4_1;
    public static final int[] ATTRS_010100D0_3;

    /**
     * Each position constant is a blank final int, so it is not a constant variable. It cannot
     * serve as a case label in a switch, and a change to its value reaches callers without their
     * being recompiled.
     */
    public static final int ATTRS_7F040041_27_INDEX_3;
    public static final int ATTRS_0101011F_24_INDEX_16;
    /**
     * The highest position declared for any table with 42 entries; using it on a shorter table
     * such as ATTRS_01010034_22 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_01010034_42_INDEX_41;
    public static final int ATTRS_0101020D_11_INDEX_3;
    public static final int ATTRS_7F0402F3_5_INDEX_3;
    public static final int ATTRS_0101011F_8_INDEX_2;
    public static final int ATTRS_7F040453_27_INDEX_25;
    /**
     * Selects 2130969030 from ATTRS_0101000E_74. Positions 26 to 33 hold the consecutive ids
     * 2130969023 to 2130969030.
     */
    public static final int ATTRS_0101000E_74_INDEX_33;
    public static final int ATTRS_7F040041_27_INDEX_4;
    public static final int ATTRS_0101011F_24_INDEX_17;
    public static final int ATTRS_0101020D_11_INDEX_4;
    public static final int ATTRS_7F0402F3_5_INDEX_4;
    public static final int ATTRS_0101011F_8_INDEX_3;
    public static final int ATTRS_7F040453_27_INDEX_26;
    public static final int ATTRS_0101000E_74_INDEX_34;
    public static final int ATTRS_7F040041_27_INDEX_5;
    public static final int ATTRS_0101011F_24_INDEX_18;
    public static final int ATTRS_7F0400BC_7_INDEX_0;
    public static final int ATTRS_0101020D_11_INDEX_5;
    public static final int ATTRS_0101011F_8_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_35;
    public static final int ATTRS_7F040041_27_INDEX_6;
    public static final int ATTRS_0101011F_24_INDEX_19;
    public static final int ATTRS_7F0400BC_7_INDEX_1;
    public static final int ATTRS_0101020D_11_INDEX_7;
    public static final int ATTRS_0101011F_8_INDEX_5;
    /**
     * The constants for this 16-entry table cover positions 0 to 10, 12 and 14. Positions 11, 13
     * and 15 hold 16844165, 2130969127 and 2130969771.
     */
    public static final int ATTRS_01010095_16_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_36;
    public static final int ATTRS_7F040041_27_INDEX_7;
    public static final int ATTRS_0101011F_24_INDEX_20;
    public static final int ATTRS_7F0400BC_7_INDEX_2;
    public static final int ATTRS_0101020D_11_INDEX_8;
    public static final int ATTRS_0101011F_8_INDEX_6;
    public static final int ATTRS_01010095_16_INDEX_1;
    public static final int ATTRS_0101000E_74_INDEX_37;
    public static final int ATTRS_7F040041_27_INDEX_8;
    public static final int ATTRS_0101011F_24_INDEX_21;
    public static final int ATTRS_7F0400BC_7_INDEX_3;
    public static final int ATTRS_0101020D_11_INDEX_9;
    public static final int ATTRS_01010095_16_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_38;
    public static final int ATTRS_7F040041_27_INDEX_9;
    /**
     * The last position of ATTRS_0101011F_24, holding 2130969601. The constant before it in this
     * table is INDEX_21, and position 22 holds 2130969597.
     */
    public static final int ATTRS_0101011F_24_INDEX_23;
    public static final int ATTRS_7F0400BC_7_INDEX_4;
    public static final int ATTRS_0101020D_11_INDEX_10;
    public static final int ATTRS_01010095_16_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_39;
    public static final int ATTRS_7F040041_27_INDEX_10;
    public static final int ATTRS_7F0400BC_7_INDEX_5;
    public static final int ATTRS_01010095_16_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_40;
    public static final int ATTRS_7F040041_27_INDEX_11;
    public static final int ATTRS_7F0400BC_7_INDEX_6;
    public static final int ATTRS_010101B7_10_INDEX_0;
    public static final int ATTRS_0101011F_10_INDEX_0;
    public static final int ATTRS_01010095_16_INDEX_5;
    public static final int ATTRS_0101000E_74_INDEX_41;
    public static final int ATTRS_7F040041_27_INDEX_12;
    public static final int ATTRS_010101B7_10_INDEX_1;
    public static final int ATTRS_0101011F_10_INDEX_1;
    public static final int ATTRS_01010095_16_INDEX_6;
    public static final int ATTRS_0101000E_74_INDEX_42;
    public static final int ATTRS_7F040041_27_INDEX_13;
    public static final int ATTRS_7F04025D_3_INDEX_0;
    public static final int ATTRS_010101B7_10_INDEX_2;
    public static final int ATTRS_0101011F_10_INDEX_2;
    public static final int ATTRS_01010095_16_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_43;
    public static final int ATTRS_7F040041_27_INDEX_14;
    public static final int ATTRS_7F04025D_3_INDEX_1;
    public static final int ATTRS_010101B7_10_INDEX_3;
    public static final int ATTRS_0101011F_10_INDEX_3;
    public static final int ATTRS_01010095_16_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_44;
    public static final int ATTRS_7F040041_27_INDEX_15;
    public static final int ATTRS_01010034_42_INDEX_0;
    public static final int ATTRS_7F04025D_3_INDEX_2;
    public static final int ATTRS_010101B7_10_INDEX_4;
    public static final int ATTRS_0101011F_10_INDEX_4;
    public static final int ATTRS_01010095_16_INDEX_9;
    public static final int ATTRS_0101000E_74_INDEX_45;
    public static final int ATTRS_7F040041_27_INDEX_16;
    public static final int ATTRS_01010034_42_INDEX_1;
    public static final int ATTRS_010101B7_10_INDEX_5;
    public static final int ATTRS_0101011F_10_INDEX_5;
    public static final int ATTRS_01010095_16_INDEX_10;
    public static final int ATTRS_0101000E_74_INDEX_46;
    public static final int ATTRS_7F040041_27_INDEX_17;
    public static final int ATTRS_01010034_42_INDEX_2;
    public static final int ATTRS_7F0400E5_2_INDEX_0;
    public static final int ATTRS_010101B7_10_INDEX_6;
    public static final int ATTRS_0101011F_10_INDEX_6;
    public static final int ATTRS_01010095_16_INDEX_12;
    public static final int ATTRS_0101000E_74_INDEX_47;
    public static final int ATTRS_7F040041_27_INDEX_18;
    public static final int ATTRS_01010034_42_INDEX_3;
    public static final int ATTRS_7F0400E5_2_INDEX_1;
    public static final int ATTRS_010101B7_10_INDEX_7;
    public static final int ATTRS_0101011F_10_INDEX_7;
    public static final int ATTRS_01010095_16_INDEX_14;
    public static final int ATTRS_0101000E_74_INDEX_48;
    public static final int ATTRS_7F040041_27_INDEX_19;
    public static final int ATTRS_01010034_42_INDEX_4;
    public static final int ATTRS_01010220_7_INDEX_0;
    public static final int ATTRS_010101B7_10_INDEX_8;
    public static final int ATTRS_0101011F_10_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_49;
    public static final int ATTRS_7F040041_27_INDEX_20;
    public static final int ATTRS_01010034_42_INDEX_5;
    public static final int ATTRS_7F0400E6_3_INDEX_0;
    public static final int ATTRS_01010220_7_INDEX_1;
    public static final int ATTRS_010101B7_10_INDEX_9;
    public static final int ATTRS_0101011F_10_INDEX_9;
    /**
     * The only position of a one-entry table, so 0 is its whole valid range; any larger index
     * throws.
     */
    public static final int ATTRS_7F0404A6_1_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_50;
    public static final int ATTRS_7F040041_27_INDEX_21;
    public static final int ATTRS_01010034_42_INDEX_6;
    public static final int ATTRS_7F0400E6_3_INDEX_1;
    public static final int ATTRS_01010220_7_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_51;
    public static final int ATTRS_7F040041_27_INDEX_22;
    public static final int ATTRS_01010034_42_INDEX_7;
    public static final int ATTRS_7F0400E6_3_INDEX_2;
    public static final int ATTRS_01010220_7_INDEX_3;
    /**
     * Selects 16842766, the entry whose hex form, 0x0101000E, gives the table its name.
     */
    public static final int ATTRS_0101000E_74_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_52;
    public static final int ATTRS_7F040041_27_INDEX_23;
    public static final int ATTRS_01010034_42_INDEX_8;
    public static final int ATTRS_01010220_7_INDEX_4;
    public static final int ATTRS_01010107_11_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_1;
    public static final int ATTRS_0101000E_74_INDEX_53;
    public static final int ATTRS_7F040041_27_INDEX_24;
    public static final int ATTRS_01010034_42_INDEX_9;
    public static final int ATTRS_01010220_7_INDEX_5;
    public static final int ATTRS_01010107_11_INDEX_1;
    public static final int ATTRS_7F040316_1_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_54;
    public static final int ATTRS_7F040041_27_INDEX_25;
    public static final int ATTRS_01010034_42_INDEX_10;
    public static final int ATTRS_01010220_7_INDEX_6;
    public static final int ATTRS_01010107_11_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_55;
    public static final int ATTRS_7F040041_27_INDEX_26;
    public static final int ATTRS_01010034_42_INDEX_11;
    public static final int ATTRS_01010107_11_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_56;
    public static final int ATTRS_01010034_42_INDEX_12;
    public static final int ATTRS_010100D4_22_INDEX_0;
    public static final int ATTRS_01010107_11_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_5;
    public static final int ATTRS_0101000E_74_INDEX_57;
    /**
     * The first position constant for ATTRS_01010139_9; it selects 2130969146.
     */
    public static final int ATTRS_01010139_9_INDEX_1;
    public static final int ATTRS_01010034_42_INDEX_13;
    public static final int ATTRS_010100D4_22_INDEX_1;
    /**
     * The next constant for this table after INDEX_4, because position 5 is reached by none of
     * them.
     */
    public static final int ATTRS_01010107_11_INDEX_6;
    public static final int ATTRS_0101000E_74_INDEX_6;
    public static final int ATTRS_0101000E_74_INDEX_58;
    public static final int ATTRS_01010139_9_INDEX_2;
    public static final int ATTRS_01010034_42_INDEX_14;
    public static final int ATTRS_010100D4_22_INDEX_2;
    public static final int ATTRS_01010107_11_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_59;
    public static final int ATTRS_01010139_9_INDEX_3;
    public static final int ATTRS_01010034_42_INDEX_15;
    public static final int ATTRS_010100D4_22_INDEX_3;
    public static final int ATTRS_01010107_11_INDEX_8;
    public static final int ATTRS_7F040073_1_INDEX_0;
    public static final int ATTRS_7F040453_27_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_60;
    public static final int ATTRS_01010139_9_INDEX_4;
    public static final int ATTRS_01010034_42_INDEX_16;
    public static final int ATTRS_010100D4_22_INDEX_4;
    public static final int ATTRS_01010107_11_INDEX_9;
    public static final int ATTRS_7F040453_27_INDEX_1;
    public static final int ATTRS_0101000E_74_INDEX_9;
    public static final int ATTRS_0101000E_74_INDEX_61;
    public static final int ATTRS_01010139_9_INDEX_5;
    public static final int ATTRS_01010034_42_INDEX_17;
    public static final int ATTRS_010100D4_22_INDEX_5;
    public static final int ATTRS_01010107_11_INDEX_10;
    public static final int ATTRS_7F040453_27_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_10;
    /**
     * Follows INDEX_61 for this table. Positions 62 and 63 hold 2130969589 and 2130969597, the
     * pair that ATTRS_7F0403F5_2 lists on its own.
     */
    public static final int ATTRS_0101000E_74_INDEX_64;
    public static final int ATTRS_01010139_9_INDEX_6;
    public static final int ATTRS_01010034_42_INDEX_18;
    public static final int ATTRS_010100D4_22_INDEX_6;
    public static final int ATTRS_7F040453_27_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_11;
    public static final int ATTRS_0101000E_74_INDEX_65;
    public static final int ATTRS_01010139_9_INDEX_7;
    public static final int ATTRS_01010034_42_INDEX_19;
    public static final int ATTRS_010100D4_22_INDEX_7;
    public static final int ATTRS_7F040166_10_INDEX_0;
    public static final int ATTRS_7F040453_27_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_12;
    public static final int ATTRS_0101000E_74_INDEX_66;
    public static final int ATTRS_01010139_9_INDEX_8;
    public static final int ATTRS_01010034_42_INDEX_20;
    public static final int ATTRS_010100D4_22_INDEX_8;
    public static final int ATTRS_7F040166_10_INDEX_1;
    public static final int ATTRS_7F040453_27_INDEX_5;
    public static final int ATTRS_0101000E_74_INDEX_13;
    public static final int ATTRS_0101000E_74_INDEX_67;
    public static final int ATTRS_01010034_42_INDEX_21;
    public static final int ATTRS_010100D4_22_INDEX_9;
    public static final int ATTRS_7F0400A1_2_INDEX_0;
    public static final int ATTRS_7F040166_10_INDEX_2;
    public static final int ATTRS_7F040453_27_INDEX_6;
    public static final int ATTRS_0101000E_74_INDEX_14;
    public static final int ATTRS_0101000E_74_INDEX_68;
    public static final int ATTRS_01010034_42_INDEX_22;
    public static final int ATTRS_010100D4_22_INDEX_10;
    public static final int ATTRS_7F0400A1_2_INDEX_1;
    public static final int ATTRS_7F040166_10_INDEX_3;
    public static final int ATTRS_7F040453_27_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_15;
    public static final int ATTRS_0101000E_74_INDEX_69;
    public static final int ATTRS_01010034_42_INDEX_23;
    public static final int ATTRS_7F04006C_2_INDEX_0;
    public static final int ATTRS_010100D4_22_INDEX_11;
    public static final int ATTRS_7F040166_10_INDEX_4;
    public static final int ATTRS_7F040453_27_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_16;
    public static final int ATTRS_0101000E_74_INDEX_70;
    public static final int ATTRS_0101011F_24_INDEX_0;
    public static final int ATTRS_01010034_42_INDEX_24;
    public static final int ATTRS_7F04006C_2_INDEX_1;
    public static final int ATTRS_010100D4_22_INDEX_12;
    public static final int ATTRS_7F0403F5_2_INDEX_0;
    public static final int ATTRS_7F040166_10_INDEX_5;
    public static final int ATTRS_7F040453_27_INDEX_9;
    public static final int ATTRS_0101000E_74_INDEX_17;
    public static final int ATTRS_0101000E_74_INDEX_71;
    public static final int ATTRS_0101011F_24_INDEX_1;
    public static final int ATTRS_01010034_42_INDEX_25;
    public static final int ATTRS_010100D4_22_INDEX_13;
    public static final int ATTRS_7F0403F5_2_INDEX_1;
    public static final int ATTRS_7F040166_10_INDEX_6;
    public static final int ATTRS_7F040453_27_INDEX_10;
    public static final int ATTRS_0101000E_74_INDEX_18;
    public static final int ATTRS_0101000E_74_INDEX_72;
    public static final int ATTRS_0101011F_24_INDEX_2;
    public static final int ATTRS_01010034_42_INDEX_26;
    public static final int ATTRS_010100D4_22_INDEX_14;
    public static final int ATTRS_7F040166_10_INDEX_7;
    public static final int ATTRS_7F040453_27_INDEX_11;
    public static final int ATTRS_0101000E_74_INDEX_19;
    public static final int ATTRS_0101000E_74_INDEX_73;
    public static final int ATTRS_7F0402D7_3_INDEX_0;
    public static final int ATTRS_0101011F_24_INDEX_3;
    public static final int ATTRS_01010034_42_INDEX_27;
    public static final int ATTRS_7F04006C_1_INDEX_0;
    public static final int ATTRS_010100D4_22_INDEX_15;
    public static final int ATTRS_7F040166_10_INDEX_8;
    public static final int ATTRS_7F040453_27_INDEX_12;
    public static final int ATTRS_0101000E_74_INDEX_20;
    public static final int ATTRS_7F0402D7_3_INDEX_1;
    public static final int ATTRS_0101011F_24_INDEX_4;
    public static final int ATTRS_01010034_42_INDEX_28;
    public static final int ATTRS_010100D4_22_INDEX_16;
    public static final int ATTRS_010104B6_3_INDEX_0;
    public static final int ATTRS_7F040166_10_INDEX_9;
    public static final int ATTRS_7F040453_27_INDEX_13;
    public static final int ATTRS_0101000E_74_INDEX_21;
    /**
     * Belongs to the _ALT table. The plain ATTRS_01010034_3_INDEX_0 has the same value, 0, so the
     * two are interchangeable as numbers even though their tables hold different ids at positions
     * 1 and 2.
     */
    public static final int ATTRS_01010034_3_ALT_INDEX_0;
    public static final int ATTRS_7F0402D7_3_INDEX_2;
    public static final int ATTRS_0101011F_24_INDEX_5;
    public static final int ATTRS_01010034_42_INDEX_29;
    public static final int ATTRS_7F04027C_2_INDEX_0;
    /**
     * Follows INDEX_16 for this table. Positions 17 and 18 hold 2130969589 and 2130969597, the
     * same pair that sits at positions 62 and 63 of ATTRS_0101000E_74.
     */
    public static final int ATTRS_010100D4_22_INDEX_19;
    public static final int ATTRS_010104B6_3_INDEX_1;
    public static final int ATTRS_7F040453_27_INDEX_14;
    public static final int ATTRS_0101000E_74_INDEX_22;
    public static final int ATTRS_01010034_3_ALT_INDEX_1;
    public static final int ATTRS_0101011F_24_INDEX_6;
    public static final int ATTRS_01010034_42_INDEX_30;
    public static final int ATTRS_7F04027C_2_INDEX_1;
    public static final int ATTRS_010100D4_22_INDEX_20;
    public static final int ATTRS_010104B6_3_INDEX_2;
    public static final int ATTRS_7F04014E_11_INDEX_0;
    public static final int ATTRS_7F040453_27_INDEX_15;
    public static final int ATTRS_0101000E_74_INDEX_23;
    public static final int ATTRS_01010034_3_ALT_INDEX_2;
    public static final int ATTRS_0101011F_24_INDEX_7;
    public static final int ATTRS_01010034_42_INDEX_31;
    public static final int ATTRS_010100D4_22_INDEX_21;
    public static final int ATTRS_7F04014E_11_INDEX_1;
    public static final int ATTRS_7F040453_27_INDEX_16;
    public static final int ATTRS_0101000E_74_INDEX_24;
    public static final int ATTRS_0101011F_24_INDEX_8;
    public static final int ATTRS_01010034_42_INDEX_32;
    public static final int ATTRS_01010034_3_INDEX_0;
    public static final int ATTRS_7F04014E_11_INDEX_2;
    public static final int ATTRS_7F040453_27_INDEX_17;
    public static final int ATTRS_0101000E_74_INDEX_25;
    public static final int ATTRS_0101011F_24_INDEX_9;
    public static final int ATTRS_01010034_42_INDEX_33;
    public static final int ATTRS_0101000E_4_INDEX_0;
    public static final int ATTRS_01010034_3_INDEX_1;
    public static final int ATTRS_7F04014E_11_INDEX_3;
    public static final int ATTRS_7F040453_27_INDEX_18;
    public static final int ATTRS_0101000E_74_INDEX_26;
    public static final int ATTRS_0101011F_24_INDEX_10;
    public static final int ATTRS_01010034_42_INDEX_34;
    public static final int ATTRS_01010109_3_INDEX_0;
    public static final int ATTRS_0101000E_4_INDEX_1;
    public static final int ATTRS_01010034_3_INDEX_2;
    public static final int ATTRS_7F04014E_11_INDEX_4;
    public static final int ATTRS_7F040453_27_INDEX_19;
    public static final int ATTRS_0101000E_74_INDEX_27;
    public static final int ATTRS_0101011F_24_INDEX_11;
    public static final int ATTRS_01010034_42_INDEX_35;
    public static final int ATTRS_01010109_3_INDEX_1;
    public static final int ATTRS_0101000E_4_INDEX_2;
    public static final int ATTRS_7F04014E_11_INDEX_5;
    public static final int ATTRS_7F040453_27_INDEX_20;
    public static final int ATTRS_0101000E_74_INDEX_28;
    public static final int ATTRS_0101011F_24_INDEX_12;
    public static final int ATTRS_01010034_42_INDEX_36;
    public static final int ATTRS_01010109_3_INDEX_2;
    public static final int ATTRS_0101000E_4_INDEX_3;
    public static final int ATTRS_7F04014E_11_INDEX_6;
    public static final int ATTRS_7F040453_27_INDEX_21;
    public static final int ATTRS_0101000E_74_INDEX_29;
    public static final int ATTRS_7F040041_27_INDEX_0;
    public static final int ATTRS_0101011F_24_INDEX_13;
    public static final int ATTRS_01010034_42_INDEX_37;
    public static final int ATTRS_7F0402F3_5_INDEX_0;
    /**
     * Comes right after INDEX_6 for this table. Positions 7 and 8 hold 2130969589 and 2130969597,
     * the pair the neighbouring tables also carry.
     */
    public static final int ATTRS_7F04014E_11_INDEX_9;
    public static final int ATTRS_7F040453_27_INDEX_22;
    public static final int ATTRS_0101000E_74_INDEX_30;
    public static final int ATTRS_7F040041_27_INDEX_1;
    public static final int ATTRS_0101011F_24_INDEX_14;
    public static final int ATTRS_01010034_42_INDEX_39;
    /**
     * The constants for ATTRS_0101020D_11 cover positions 1 to 5 and 7 to 10. Position 0 holds
     * 16843277 and position 6 holds 2130969482.
     */
    public static final int ATTRS_0101020D_11_INDEX_1;
    public static final int ATTRS_7F0402F3_5_INDEX_1;
    public static final int ATTRS_7F04014E_11_INDEX_10;
    public static final int ATTRS_7F040453_27_INDEX_23;
    public static final int ATTRS_0101000E_74_INDEX_31;
    public static final int ATTRS_7F040041_27_INDEX_2;
    public static final int ATTRS_0101011F_24_INDEX_15;
    public static final int ATTRS_01010034_42_INDEX_40;
    public static final int ATTRS_0101020D_11_INDEX_2;
    public static final int ATTRS_7F0402F3_5_INDEX_2;
    public static final int ATTRS_7F040453_27_INDEX_24;
    public static final int ATTRS_0101000E_74_INDEX_32;

    static {
        // Each assignment stores the same number that ends the constant's name, as INDEX_3 gets 3
        // here. A new constant must keep that match and stay below its table's length, 27 for this
        // table, or reading through it throws ArrayIndexOutOfBoundsException.
        ATTRS_7F040041_27_INDEX_3 = 3;
        ATTRS_0101011F_24_INDEX_16 = 16;
        ATTRS_01010034_42_INDEX_41 = 41;
        ATTRS_0101020D_11_INDEX_3 = 3;
        ATTRS_7F0402F3_5_INDEX_3 = 3;
        ATTRS_0101011F_8_INDEX_2 = 2;
        ATTRS_7F040453_27_INDEX_25 = 25;
        ATTRS_0101000E_74_INDEX_33 = 33;
        ATTRS_7F040041_27_INDEX_4 = 4;
        ATTRS_0101011F_24_INDEX_17 = 17;
        ATTRS_0101020D_11_INDEX_4 = 4;
        ATTRS_7F0402F3_5_INDEX_4 = 4;
        ATTRS_0101011F_8_INDEX_3 = 3;
        ATTRS_7F040453_27_INDEX_26 = 26;
        ATTRS_0101000E_74_INDEX_34 = 34;
        ATTRS_7F040041_27_INDEX_5 = 5;
        ATTRS_0101011F_24_INDEX_18 = 18;
        ATTRS_7F0400BC_7_INDEX_0 = 0;
        ATTRS_0101020D_11_INDEX_5 = 5;
        ATTRS_0101011F_8_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_35 = 35;
        ATTRS_7F040041_27_INDEX_6 = 6;
        ATTRS_0101011F_24_INDEX_19 = 19;
        ATTRS_7F0400BC_7_INDEX_1 = 1;
        ATTRS_0101020D_11_INDEX_7 = 7;
        ATTRS_0101011F_8_INDEX_5 = 5;
        ATTRS_01010095_16_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_36 = 36;
        ATTRS_7F040041_27_INDEX_7 = 7;
        ATTRS_0101011F_24_INDEX_20 = 20;
        ATTRS_7F0400BC_7_INDEX_2 = 2;
        ATTRS_0101020D_11_INDEX_8 = 8;
        ATTRS_0101011F_8_INDEX_6 = 6;
        ATTRS_01010095_16_INDEX_1 = 1;
        ATTRS_0101000E_74_INDEX_37 = 37;
        ATTRS_7F040041_27_INDEX_8 = 8;
        ATTRS_0101011F_24_INDEX_21 = 21;
        ATTRS_7F0400BC_7_INDEX_3 = 3;
        ATTRS_0101020D_11_INDEX_9 = 9;
        ATTRS_01010095_16_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_38 = 38;
        ATTRS_7F040041_27_INDEX_9 = 9;
        ATTRS_0101011F_24_INDEX_23 = 23;
        ATTRS_7F0400BC_7_INDEX_4 = 4;
        ATTRS_0101020D_11_INDEX_10 = 10;
        ATTRS_01010095_16_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_39 = 39;
        ATTRS_7F040041_27_INDEX_10 = 10;
        ATTRS_7F0400BC_7_INDEX_5 = 5;
        ATTRS_01010095_16_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_40 = 40;
        ATTRS_7F040041_27_INDEX_11 = 11;
        ATTRS_7F0400BC_7_INDEX_6 = 6;
        ATTRS_010101B7_10_INDEX_0 = 0;
        ATTRS_0101011F_10_INDEX_0 = 0;
        ATTRS_01010095_16_INDEX_5 = 5;
        ATTRS_0101000E_74_INDEX_41 = 41;
        ATTRS_7F040041_27_INDEX_12 = 12;
        ATTRS_010101B7_10_INDEX_1 = 1;
        ATTRS_0101011F_10_INDEX_1 = 1;
        ATTRS_01010095_16_INDEX_6 = 6;
        ATTRS_0101000E_74_INDEX_42 = 42;
        ATTRS_7F040041_27_INDEX_13 = 13;
        ATTRS_7F04025D_3_INDEX_0 = 0;
        ATTRS_010101B7_10_INDEX_2 = 2;
        ATTRS_0101011F_10_INDEX_2 = 2;
        ATTRS_01010095_16_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_43 = 43;
        ATTRS_7F040041_27_INDEX_14 = 14;
        ATTRS_7F04025D_3_INDEX_1 = 1;
        ATTRS_010101B7_10_INDEX_3 = 3;
        ATTRS_0101011F_10_INDEX_3 = 3;
        ATTRS_01010095_16_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_44 = 44;
        ATTRS_7F040041_27_INDEX_15 = 15;
        ATTRS_01010034_42_INDEX_0 = 0;
        ATTRS_7F04025D_3_INDEX_2 = 2;
        ATTRS_010101B7_10_INDEX_4 = 4;
        ATTRS_0101011F_10_INDEX_4 = 4;
        ATTRS_01010095_16_INDEX_9 = 9;
        ATTRS_0101000E_74_INDEX_45 = 45;
        ATTRS_7F040041_27_INDEX_16 = 16;
        ATTRS_01010034_42_INDEX_1 = 1;
        ATTRS_010101B7_10_INDEX_5 = 5;
        ATTRS_0101011F_10_INDEX_5 = 5;
        ATTRS_01010095_16_INDEX_10 = 10;
        ATTRS_0101000E_74_INDEX_46 = 46;
        ATTRS_7F040041_27_INDEX_17 = 17;
        ATTRS_01010034_42_INDEX_2 = 2;
        ATTRS_7F0400E5_2_INDEX_0 = 0;
        ATTRS_010101B7_10_INDEX_6 = 6;
        ATTRS_0101011F_10_INDEX_6 = 6;
        ATTRS_01010095_16_INDEX_12 = 12;
        ATTRS_0101000E_74_INDEX_47 = 47;
        ATTRS_7F040041_27_INDEX_18 = 18;
        ATTRS_01010034_42_INDEX_3 = 3;
        ATTRS_7F0400E5_2_INDEX_1 = 1;
        ATTRS_010101B7_10_INDEX_7 = 7;
        ATTRS_0101011F_10_INDEX_7 = 7;
        ATTRS_01010095_16_INDEX_14 = 14;
        ATTRS_0101000E_74_INDEX_48 = 48;
        ATTRS_7F040041_27_INDEX_19 = 19;
        ATTRS_01010034_42_INDEX_4 = 4;
        ATTRS_01010220_7_INDEX_0 = 0;
        ATTRS_010101B7_10_INDEX_8 = 8;
        ATTRS_0101011F_10_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_49 = 49;
        ATTRS_7F040041_27_INDEX_20 = 20;
        ATTRS_01010034_42_INDEX_5 = 5;
        ATTRS_7F0400E6_3_INDEX_0 = 0;
        ATTRS_01010220_7_INDEX_1 = 1;
        ATTRS_010101B7_10_INDEX_9 = 9;
        ATTRS_0101011F_10_INDEX_9 = 9;
        ATTRS_7F0404A6_1_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_50 = 50;
        ATTRS_7F040041_27_INDEX_21 = 21;
        ATTRS_01010034_42_INDEX_6 = 6;
        ATTRS_7F0400E6_3_INDEX_1 = 1;
        ATTRS_01010220_7_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_51 = 51;
        ATTRS_7F040041_27_INDEX_22 = 22;
        ATTRS_01010034_42_INDEX_7 = 7;
        ATTRS_7F0400E6_3_INDEX_2 = 2;
        ATTRS_01010220_7_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_52 = 52;
        ATTRS_7F040041_27_INDEX_23 = 23;
        ATTRS_01010034_42_INDEX_8 = 8;
        ATTRS_01010220_7_INDEX_4 = 4;
        ATTRS_01010107_11_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_1 = 1;
        ATTRS_0101000E_74_INDEX_53 = 53;
        ATTRS_7F040041_27_INDEX_24 = 24;
        ATTRS_01010034_42_INDEX_9 = 9;
        ATTRS_01010220_7_INDEX_5 = 5;
        ATTRS_01010107_11_INDEX_1 = 1;
        ATTRS_7F040316_1_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_54 = 54;
        ATTRS_7F040041_27_INDEX_25 = 25;
        ATTRS_01010034_42_INDEX_10 = 10;
        ATTRS_01010220_7_INDEX_6 = 6;
        ATTRS_01010107_11_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_55 = 55;
        ATTRS_7F040041_27_INDEX_26 = 26;
        ATTRS_01010034_42_INDEX_11 = 11;
        ATTRS_01010107_11_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_56 = 56;
        ATTRS_01010034_42_INDEX_12 = 12;
        ATTRS_010100D4_22_INDEX_0 = 0;
        ATTRS_01010107_11_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_5 = 5;
        ATTRS_0101000E_74_INDEX_57 = 57;
        ATTRS_01010139_9_INDEX_1 = 1;
        ATTRS_01010034_42_INDEX_13 = 13;
        ATTRS_010100D4_22_INDEX_1 = 1;
        ATTRS_01010107_11_INDEX_6 = 6;
        ATTRS_0101000E_74_INDEX_6 = 6;
        ATTRS_0101000E_74_INDEX_58 = 58;
        ATTRS_01010139_9_INDEX_2 = 2;
        ATTRS_01010034_42_INDEX_14 = 14;
        ATTRS_010100D4_22_INDEX_2 = 2;
        ATTRS_01010107_11_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_59 = 59;
        ATTRS_01010139_9_INDEX_3 = 3;
        ATTRS_01010034_42_INDEX_15 = 15;
        ATTRS_010100D4_22_INDEX_3 = 3;
        ATTRS_01010107_11_INDEX_8 = 8;
        ATTRS_7F040073_1_INDEX_0 = 0;
        ATTRS_7F040453_27_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_60 = 60;
        ATTRS_01010139_9_INDEX_4 = 4;
        ATTRS_01010034_42_INDEX_16 = 16;
        ATTRS_010100D4_22_INDEX_4 = 4;
        ATTRS_01010107_11_INDEX_9 = 9;
        ATTRS_7F040453_27_INDEX_1 = 1;
        ATTRS_0101000E_74_INDEX_9 = 9;
        ATTRS_0101000E_74_INDEX_61 = 61;
        ATTRS_01010139_9_INDEX_5 = 5;
        ATTRS_01010034_42_INDEX_17 = 17;
        ATTRS_010100D4_22_INDEX_5 = 5;
        ATTRS_01010107_11_INDEX_10 = 10;
        ATTRS_7F040453_27_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_10 = 10;
        ATTRS_0101000E_74_INDEX_64 = 64;
        ATTRS_01010139_9_INDEX_6 = 6;
        ATTRS_01010034_42_INDEX_18 = 18;
        ATTRS_010100D4_22_INDEX_6 = 6;
        ATTRS_7F040453_27_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_11 = 11;
        ATTRS_0101000E_74_INDEX_65 = 65;
        ATTRS_01010139_9_INDEX_7 = 7;
        ATTRS_01010034_42_INDEX_19 = 19;
        ATTRS_010100D4_22_INDEX_7 = 7;
        ATTRS_7F040166_10_INDEX_0 = 0;
        ATTRS_7F040453_27_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_12 = 12;
        ATTRS_0101000E_74_INDEX_66 = 66;
        ATTRS_01010139_9_INDEX_8 = 8;
        ATTRS_01010034_42_INDEX_20 = 20;
        ATTRS_010100D4_22_INDEX_8 = 8;
        ATTRS_7F040166_10_INDEX_1 = 1;
        ATTRS_7F040453_27_INDEX_5 = 5;
        ATTRS_0101000E_74_INDEX_13 = 13;
        ATTRS_0101000E_74_INDEX_67 = 67;
        ATTRS_01010034_42_INDEX_21 = 21;
        ATTRS_010100D4_22_INDEX_9 = 9;
        ATTRS_7F0400A1_2_INDEX_0 = 0;
        ATTRS_7F040166_10_INDEX_2 = 2;
        ATTRS_7F040453_27_INDEX_6 = 6;
        ATTRS_0101000E_74_INDEX_14 = 14;
        ATTRS_0101000E_74_INDEX_68 = 68;
        ATTRS_01010034_42_INDEX_22 = 22;
        ATTRS_010100D4_22_INDEX_10 = 10;
        ATTRS_7F0400A1_2_INDEX_1 = 1;
        ATTRS_7F040166_10_INDEX_3 = 3;
        ATTRS_7F040453_27_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_15 = 15;
        ATTRS_0101000E_74_INDEX_69 = 69;
        ATTRS_01010034_42_INDEX_23 = 23;
        ATTRS_7F04006C_2_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_11 = 11;
        ATTRS_7F040166_10_INDEX_4 = 4;
        ATTRS_7F040453_27_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_16 = 16;
        ATTRS_0101000E_74_INDEX_70 = 70;
        ATTRS_0101011F_24_INDEX_0 = 0;
        ATTRS_01010034_42_INDEX_24 = 24;
        ATTRS_7F04006C_2_INDEX_1 = 1;
        ATTRS_010100D4_22_INDEX_12 = 12;
        ATTRS_7F0403F5_2_INDEX_0 = 0;
        ATTRS_7F040166_10_INDEX_5 = 5;
        ATTRS_7F040453_27_INDEX_9 = 9;
        ATTRS_0101000E_74_INDEX_17 = 17;
        ATTRS_0101000E_74_INDEX_71 = 71;
        ATTRS_0101011F_24_INDEX_1 = 1;
        ATTRS_01010034_42_INDEX_25 = 25;
        ATTRS_010100D4_22_INDEX_13 = 13;
        ATTRS_7F0403F5_2_INDEX_1 = 1;
        ATTRS_7F040166_10_INDEX_6 = 6;
        ATTRS_7F040453_27_INDEX_10 = 10;
        ATTRS_0101000E_74_INDEX_18 = 18;
        ATTRS_0101000E_74_INDEX_72 = 72;
        ATTRS_0101011F_24_INDEX_2 = 2;
        ATTRS_01010034_42_INDEX_26 = 26;
        ATTRS_010100D4_22_INDEX_14 = 14;
        ATTRS_7F040166_10_INDEX_7 = 7;
        ATTRS_7F040453_27_INDEX_11 = 11;
        ATTRS_0101000E_74_INDEX_19 = 19;
        ATTRS_0101000E_74_INDEX_73 = 73;
        ATTRS_7F0402D7_3_INDEX_0 = 0;
        ATTRS_0101011F_24_INDEX_3 = 3;
        ATTRS_01010034_42_INDEX_27 = 27;
        ATTRS_7F04006C_1_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_15 = 15;
        ATTRS_7F040166_10_INDEX_8 = 8;
        ATTRS_7F040453_27_INDEX_12 = 12;
        ATTRS_0101000E_74_INDEX_20 = 20;
        ATTRS_7F0402D7_3_INDEX_1 = 1;
        ATTRS_0101011F_24_INDEX_4 = 4;
        ATTRS_01010034_42_INDEX_28 = 28;
        ATTRS_010100D4_22_INDEX_16 = 16;
        ATTRS_010104B6_3_INDEX_0 = 0;
        ATTRS_7F040166_10_INDEX_9 = 9;
        ATTRS_7F040453_27_INDEX_13 = 13;
        ATTRS_0101000E_74_INDEX_21 = 21;
        ATTRS_01010034_3_ALT_INDEX_0 = 0;
        ATTRS_7F0402D7_3_INDEX_2 = 2;
        ATTRS_0101011F_24_INDEX_5 = 5;
        ATTRS_01010034_42_INDEX_29 = 29;
        ATTRS_7F04027C_2_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_19 = 19;
        ATTRS_010104B6_3_INDEX_1 = 1;
        ATTRS_7F040453_27_INDEX_14 = 14;
        ATTRS_0101000E_74_INDEX_22 = 22;
        ATTRS_01010034_3_ALT_INDEX_1 = 1;
        ATTRS_0101011F_24_INDEX_6 = 6;
        ATTRS_01010034_42_INDEX_30 = 30;
        ATTRS_7F04027C_2_INDEX_1 = 1;
        ATTRS_010100D4_22_INDEX_20 = 20;
        ATTRS_010104B6_3_INDEX_2 = 2;
        ATTRS_7F04014E_11_INDEX_0 = 0;
        ATTRS_7F040453_27_INDEX_15 = 15;
        ATTRS_0101000E_74_INDEX_23 = 23;
        ATTRS_01010034_3_ALT_INDEX_2 = 2;
        ATTRS_0101011F_24_INDEX_7 = 7;
        ATTRS_01010034_42_INDEX_31 = 31;
        ATTRS_010100D4_22_INDEX_21 = 21;
        ATTRS_7F04014E_11_INDEX_1 = 1;
        ATTRS_7F040453_27_INDEX_16 = 16;
        ATTRS_0101000E_74_INDEX_24 = 24;
        ATTRS_0101011F_24_INDEX_8 = 8;
        ATTRS_01010034_42_INDEX_32 = 32;
        ATTRS_01010034_3_INDEX_0 = 0;
        ATTRS_7F04014E_11_INDEX_2 = 2;
        ATTRS_7F040453_27_INDEX_17 = 17;
        ATTRS_0101000E_74_INDEX_25 = 25;
        ATTRS_0101011F_24_INDEX_9 = 9;
        ATTRS_01010034_42_INDEX_33 = 33;
        ATTRS_0101000E_4_INDEX_0 = 0;
        ATTRS_01010034_3_INDEX_1 = 1;
        ATTRS_7F04014E_11_INDEX_3 = 3;
        ATTRS_7F040453_27_INDEX_18 = 18;
        ATTRS_0101000E_74_INDEX_26 = 26;
        ATTRS_0101011F_24_INDEX_10 = 10;
        ATTRS_01010034_42_INDEX_34 = 34;
        ATTRS_01010109_3_INDEX_0 = 0;
        ATTRS_0101000E_4_INDEX_1 = 1;
        ATTRS_01010034_3_INDEX_2 = 2;
        ATTRS_7F04014E_11_INDEX_4 = 4;
        ATTRS_7F040453_27_INDEX_19 = 19;
        ATTRS_0101000E_74_INDEX_27 = 27;
        ATTRS_0101011F_24_INDEX_11 = 11;
        ATTRS_01010034_42_INDEX_35 = 35;
        ATTRS_01010109_3_INDEX_1 = 1;
        ATTRS_0101000E_4_INDEX_2 = 2;
        ATTRS_7F04014E_11_INDEX_5 = 5;
        ATTRS_7F040453_27_INDEX_20 = 20;
        ATTRS_0101000E_74_INDEX_28 = 28;
        ATTRS_0101011F_24_INDEX_12 = 12;
        ATTRS_01010034_42_INDEX_36 = 36;
        ATTRS_01010109_3_INDEX_2 = 2;
        ATTRS_0101000E_4_INDEX_3 = 3;
        ATTRS_7F04014E_11_INDEX_6 = 6;
        ATTRS_7F040453_27_INDEX_21 = 21;
        ATTRS_0101000E_74_INDEX_29 = 29;
        ATTRS_7F040041_27_INDEX_0 = 0;
        ATTRS_0101011F_24_INDEX_13 = 13;
        ATTRS_01010034_42_INDEX_37 = 37;
        ATTRS_7F0402F3_5_INDEX_0 = 0;
        ATTRS_7F04014E_11_INDEX_9 = 9;
        ATTRS_7F040453_27_INDEX_22 = 22;
        ATTRS_0101000E_74_INDEX_30 = 30;
        ATTRS_7F040041_27_INDEX_1 = 1;
        ATTRS_0101011F_24_INDEX_14 = 14;
        ATTRS_01010034_42_INDEX_39 = 39;
        ATTRS_0101020D_11_INDEX_1 = 1;
        ATTRS_7F0402F3_5_INDEX_1 = 1;
        ATTRS_7F04014E_11_INDEX_10 = 10;
        ATTRS_7F040453_27_INDEX_23 = 23;
        ATTRS_0101000E_74_INDEX_31 = 31;
        ATTRS_7F040041_27_INDEX_2 = 2;
        ATTRS_0101011F_24_INDEX_15 = 15;
        ATTRS_01010034_42_INDEX_40 = 40;
        ATTRS_0101020D_11_INDEX_2 = 2;
        ATTRS_7F0402F3_5_INDEX_2 = 2;
        ATTRS_7F040453_27_INDEX_24 = 24;
        ATTRS_0101000E_74_INDEX_32 = 32;
        // Shows how the names are formed: 0x7F04004C is 2130968652, the first entry, and the list
        // holds 29 ids. The entries ascend from 2130968652 to 2130969821, and position 12 holds
        // 2130969017.
        ATTRS_7F04004C_29 = new int[]{2130968652, 2130968659, 2130968660, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968963, 2130968982, 2130968983, 2130969017, 2130969141, 2130969149, 2130969155, 2130969156, 2130969160, 2130969179, 2130969201, 2130969330, 2130969477, 2130969528, 2130969536, 2130969537, 2130969669, 2130969673, 2130969807, 2130969821};
        // 16842931 is 0x010100B3, so the name follows the same rule for ids below 0x7F040000.
        ATTRS_010100B3_1 = new int[]{16842931};
        ATTRS_0101013F_1 = new int[]{16843071};
        // new int[0] gives a fresh zero-length array, and EMPTY_ATTRS_ALT below gets another one.
        EMPTY_ATTRS = new int[0];
        // Of its six ids, five also appear in ATTRS_7F04004C_29, at positions 0, 1, 13, 26 and 28;
        // 2130968816 appears only here.
        ATTRS_7F04004C_6 = new int[]{2130968652, 2130968659, 2130968816, 2130969141, 2130969673, 2130969821};
        ATTRS_7F0401D4_2 = new int[]{2130969044, 2130969185};
        // Position 0 holds the only id below 0x7F040000; positions 1 to 7 hold ids from 2130968730
        // to 2130969617.
        ATTRS_010100F2_8 = new int[]{16842994, 2130968730, 2130968733, 2130969318, 2130969319, 2130969473, 2130969609, 2130969617};
        // Every entry lies below 0x01020000. The same six values are copied into
        // ATTRS_0101011C_6_ALT further down as a separate array.
        ATTRS_0101011C_6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_2 = new int[]{16842960, 16843161};
        ATTRS_01010199_4 = new int[]{16843161, 16843849, 16843850, 16843851};
        // The first three ids lie below 0x7F040000 and the last six above it; 2130969017 at
        // position 3 recurs in many other tables.
        ATTRS_010100D4_9 = new int[]{16842964, 16843919, 16844096, 2130969017, 2130969045, 2130969307, 2130969308, 2130969309, 2130969659};
        ATTRS_7F040432_4 = new int[]{2130969650, 2130969651, 2130969655, 2130969656};
        ATTRS_7F0402D7_3 = new int[]{2130969303, 2130969304, 2130969305};
        EMPTY_ATTRS_ALT = new int[0];
        ATTRS_01010119_4 = new int[]{16843033, 2130969639, 2130969804, 2130969805};
        ATTRS_01010142_4 = new int[]{16843074, 2130969798, 2130969799, 2130969800};
        // All seven ids lie below 0x7F040000, and positions 1 to 4 run without a gap from 16843117
        // to 16843120.
        ATTRS_01010034_7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // After the first id, positions 1 to 5 hold the consecutive ids 2130968645 to 2130968649;
        // the table ends with 2130969716 and 2130969771, which also close ATTRS_01010095_16.
        ATTRS_01010034_22 = new int[]{16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968995, 2130968996, 2130968997, 2130968998, 2130969000, 2130969001, 2130969002, 2130969003, 2130969021, 2130969082, 2130969118, 2130969127, 2130969232, 2130969311, 2130969716, 2130969771};
        // With 127 entries this is the longest literal in the block; changing any entry shifts
        // nothing else, but inserting or removing one moves every later position and breaks the
        // length in the name.
        ATTRS_01010057_127 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968643, 2130968700, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968735, 2130968736, 2130968762, 2130968773, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835, 2130968836, 2130968861, 2130968863, 2130968885, 2130968919, 2130968979, 2130968980, 2130968981, 2130968985, 2130968990, 2130969008, 2130969009, 2130969012, 2130969013, 2130969016, 2130969155, 2130969173, 2130969314, 2130969315, 2130969316, 2130969317, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969504, 2130969505, 2130969506, 2130969527, 2130969529, 2130969550, 2130969552, 2130969553, 2130969554, 2130969579, 2130969582, 2130969583, 2130969584, 2130969627, 2130969628, 2130969681, 2130969739, 2130969741, 2130969742, 2130969743, 2130969745, 2130969746, 2130969747, 2130969748, 2130969759, 2130969760, 2130969824, 2130969825, 2130969827, 2130969828, 2130969870, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893};
        // Positions 2 to 17 hold the consecutive ids 2130968663 to 2130968679, except that
        // 2130968668 is absent, so INDEX_7 selects 2130968669.
        ATTRS_7F040041_27 = new int[]{2130968641, 2130968653, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969157, 2130969158, 2130969231, 2130969388, 2130969392, 2130969483, 2130969485, 2130969868, 2130969869};
        // Position 0 holds 16843065 (0x01010139); the other eight ids, reached by INDEX_1 to
        // INDEX_8, all lie above 0x7F040000.
        ATTRS_01010139_9 = new int[]{16843065, 2130969146, 2130969180, 2130969417, 2130969602, 2130969604, 2130969836, 2130969839, 2130969844};
        ATTRS_7F04002A_17 = new int[]{2130968618, 2130968661, 2130969017, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969150, 2130969397, 2130969476, 2130969496, 2130969498, 2130969499, 2130969564};
        ATTRS_01010140_5 = new int[]{16843072, 2130968891, 2130969195, 2130969589, 2130969597};
        // Its first three ids are the same as in ATTRS_0101011F_8. INDEX_16 selects 2130969337,
        // the last of the three consecutive ids 2130969335 to 2130969337 at positions 14 to 16.
        ATTRS_0101011F_24 = new int[]{16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968692, 2130968693, 2130968694, 2130968695, 2130969135, 2130969335, 2130969336, 2130969337, 2130969496, 2130969498, 2130969499, 2130969503, 2130969589, 2130969597, 2130969601};
        ATTRS_7F04002F_1 = new int[]{2130968623};
        ATTRS_7F0403C7_2 = new int[]{2130969543, 2130969600};
        // The first two ids, 16843071 and 16843072, lie below 0x7F040000, and the rest come from a
        // narrow range starting at 2130968739.
        ATTRS_0101013F_13 = new int[]{16843071, 16843072, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968910, 2130968911, 2130968913, 2130968914, 2130968916};
        ATTRS_01010108_4 = new int[]{16843016, 2130968759, 2130968760, 2130968761};
        // Position 41, the last, holds 2130969776. Positions 37 and 38 hold 2130969589 and
        // 2130969597; INDEX_37 names the first of these, and position 38 is named by no constant.
        ATTRS_01010034_42 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968765, 2130968766, 2130968770, 2130968771, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969033, 2130969147, 2130969161, 2130969165, 2130969566, 2130969589, 2130969597, 2130969606, 2130969761, 2130969776};
        // Every position, 0 to 6, has a constant. INDEX_4 selects 2130969585, which also appears
        // in ATTRS_0101000E_4 at position 2.
        ATTRS_7F0400BC_7 = new int[]{2130968764, 2130968785, 2130968786, 2130968787, 2130969585, 2130969618, 2130969619};
        ATTRS_7F04025D_3 = new int[]{2130969181, 2130969183, 2130969184};
        ATTRS_7F0400E5_2 = new int[]{2130968805, 2130968808};
        ATTRS_7F0400E6_3 = new int[]{2130968806, 2130969366, 2130969586};
        ATTRS_7F0400F4_24 = new int[]{2130968820, 2130968821, 2130968822, 2130968917, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969062, 2130969129, 2130969391, 2130969573, 2130969575, 2130969660, 2130969807, 2130969809, 2130969810, 2130969817, 2130969820, 2130969823};
        ATTRS_7F040299_2 = new int[]{2130969241, 2130969242};
        ATTRS_010101A5_5 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969227};
        ATTRS_01010107_4 = new int[]{16843015, 2130968727, 2130968737, 2130968738};
        // Longest of the 0x010100C4 tables. Its 27 ids below 0x7F040000 come before the rest, and
        // it runs from 2130969243 to 2130969298 without 2130969289.
        ATTRS_010100C4_124 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968681, 2130968682, 2130968683, 2130968758, 2130968899, 2130968900, 2130968994, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969467, 2130969468, 2130969512, 2130969519, 2130969525, 2130969538, 2130969539, 2130969540, 2130969847, 2130969849, 2130969851, 2130969875};
        // Shares its first id and the long run up to 2130969298 with ATTRS_010100C4_124. It also
        // lacks 2130969289, and it ends with 2130969301, 2130969302 and 2130969306.
        ATTRS_010100C4_115 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968681, 2130968682, 2130968683, 2130968758, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968896, 2130968899, 2130968900, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969137, 2130969235, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969302, 2130969306};
        ATTRS_7F040146_2 = new int[]{2130968902, 2130969524};
        // Within the long shared run, this table also leaves out 2130969261 and 2130969284, so the
        // same id sits at different positions than in the 124-entry table.
        ATTRS_010100C4_122 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968681, 2130968682, 2130968683, 2130968758, 2130968895, 2130968899, 2130968900, 2130968978, 2130968994, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969467, 2130969468, 2130969512, 2130969519, 2130969525, 2130969540, 2130969849, 2130969851};
        ATTRS_7F04028A_2 = new int[]{2130969226, 2130969658};
        // Holds 2130969289, the id left out of all four long 0x010100C4 tables, after the shared
        // first id 16842931.
        ATTRS_010100B3_7 = new int[]{16842931, 2130969238, 2130969239, 2130969240, 2130969289, 2130969299, 2130969300};
        ATTRS_7F040040_11 = new int[]{2130968640, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968964, 2130968965, 2130968966, 2130969415};
        ATTRS_7F04003C_8 = new int[]{2130968636, 2130968637, 2130968680, 2130968828, 2130968999, 2130969134, 2130969626, 2130969782};
        // Its single id, 2130969017, recurs in several other tables, for example at position 12 of
        // ATTRS_7F04004C_29 and at position 9 of ATTRS_010100D4_22.
        ATTRS_7F0401B9_1 = new int[]{2130969017};
        ATTRS_7F0400F3_7 = new int[]{2130968819, 2130969017, 2130969055, 2130969056, 2130969147, 2130969606, 2130969610};
        ATTRS_7F04006C_2 = new int[]{2130968684, 2130968685};
        ATTRS_0101000E_17 = new int[]{16842766, 2130968661, 2130968662, 2130968699, 2130969017, 2130969033, 2130969070, 2130969071, 2130969147, 2130969159, 2130969390, 2130969534, 2130969566, 2130969589, 2130969597, 2130969606, 2130969864};
        // Equals the first entry of the two-entry table built just above; the two arrays are
        // separate objects even though they share that id.
        ATTRS_7F04006C_1 = new int[]{2130968684};
        ATTRS_7F04027C_2 = new int[]{2130969212, 2130969312};
        ATTRS_7F04021F_7 = new int[]{2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125};
        ATTRS_01010532_10 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969117, 2130969126, 2130969127, 2130969128, 2130969856};
        ATTRS_01010109_3 = new int[]{16843017, 16843264, 2130969131};
        // 16842960 is also the first id of the three tables whose names start with 0x010100D0.
        ATTRS_01010003_3 = new int[]{16842755, 16842960, 16842961};
        ATTRS_01010003_2 = new int[]{16842755, 16842961};
        ATTRS_0101019D_12 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        ATTRS_010101A5_2 = new int[]{16843173, 16844052};
        ATTRS_7F040032_14 = new int[]{2130968626, 2130968696, 2130968721, 2130968918, 2130968951, 2130969174, 2130969175, 2130969176, 2130969177, 2130969494, 2130969568, 2130969569, 2130969570, 2130969877};
        ATTRS_7F0402F7_8 = new int[]{2130969335, 2130969336, 2130969337, 2130969496, 2130969498, 2130969499, 2130969501, 2130969503};
        // The first ten ids run without a gap from 16843551 to 16843560, followed by 16843770 and
        // 16843840.
        ATTRS_0101031F_19 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969133, 2130969467, 2130969469, 2130969847, 2130969849, 2130969851};
        // Positions 16 to 20 hold the consecutive ids 2130969879 to 2130969883; the _ALT table
        // shifts this run down by one.
        ATTRS_0101031F_21 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969133, 2130969467, 2130969469, 2130969849, 2130969851, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883};
        ATTRS_7F04017C_12 = new int[]{2130968956, 2130968994, 2130969133, 2130969224, 2130969469, 2130969512, 2130969514, 2130969515, 2130969516, 2130969517, 2130969620, 2130969849};
        // Its last five entries, positions 16 to 20, run from 2130969878 to 2130969882. Code that
        // reads position 16 gets 2130969878 here but 2130969879 from the plain table.
        ATTRS_0101031F_21_ALT = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968956, 2130969133, 2130969467, 2130969469, 2130969849, 2130969851, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882};
        ATTRS_7F04022D_13 = new int[]{2130969133, 2130969469, 2130969470, 2130969471, 2130969486, 2130969488, 2130969489, 2130969853, 2130969854, 2130969855, 2130969872, 2130969873, 2130969874};
        // The shortest of the large 0x010100C4 tables. Of the long shared run it lacks 2130969277
        // and 2130969289, and it ends with four ids, 2130969389 to 2130969420, found in none of
        // the other three.
        ATTRS_010100C4_76 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968681, 2130968682, 2130968683, 2130968758, 2130968899, 2130968900, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969389, 2130969394, 2130969416, 2130969420};
        ATTRS_010100AF_9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968983, 2130968988, 2130969395, 2130969605};
        ATTRS_010100B3_4 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_7F04025A_2 = new int[]{2130969178, 2130969182};
        ATTRS_010102AC_2 = new int[]{16843436, 16843437};
        ATTRS_7F04004E_5 = new int[]{2130968654, 2130968655, 2130968656, 2130968657, 2130968661};
        ATTRS_7F0402FA_6 = new int[]{2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343};
        // Every position, 0 to 6, has a constant. INDEX_2 selects 2130969007, and positions 3 to 6
        // hold the consecutive ids 2130969613 to 2130969616.
        ATTRS_01010220_7 = new int[]{16843296, 16843916, 2130969007, 2130969613, 2130969614, 2130969615, 2130969616};
        // Position 9 holds 2130969017, positions 17 and 18 hold the pair 2130969589 and
        // 2130969597, and the last position, 21, holds 2130969822.
        ATTRS_010100D4_22 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968939, 2130969017, 2130969160, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969566, 2130969589, 2130969597, 2130969661, 2130969662, 2130969822};
        // All four positions have constants, so INDEX_0 to INDEX_3 cover the whole table.
        ATTRS_0101000E_4 = new int[]{16842766, 2130968763, 2130969585, 2130969619};
        // INDEX_3 selects 2130968968, inside the consecutive run 2130968967 to 2130968970 at
        // positions 2 to 5.
        ATTRS_0101020D_11 = new int[]{16843277, 2130968661, 2130968967, 2130968968, 2130968969, 2130968970, 2130969482, 2130969551, 2130969894, 2130969895, 2130969896};
        // Positions 0 to 3 hold the same four consecutive ids, 16843191 to 16843194, that fill
        // positions 1 to 4 of ATTRS_010100D4_22.
        ATTRS_010101B7_10 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969193, 2130969205, 2130969206, 2130969213, 2130969214, 2130969221};
        ATTRS_010101E5_13 = new int[]{16843237, 2130968742, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130969566, 2130969589, 2130969597, 2130969652, 2130969661, 2130969662};
        // INDEX_10 selects 2130969866, which is also the only id of ATTRS_7F04050A_1 and the
        // second id of ATTRS_7F0400A1_2.
        ATTRS_01010107_11 = new int[]{16843015, 2130968727, 2130968729, 2130968731, 2130968732, 2130968737, 2130968757, 2130968772, 2130969034, 2130969041, 2130969866};
        ATTRS_7F040435_2 = new int[]{2130969653, 2130969654};
        ATTRS_7F040198_5 = new int[]{2130968984, 2130968986, 2130968987, 2130968989, 2130969233};
        // Both ids also appear in ATTRS_01010107_11, at positions 5 and 10, so the two tables
        // order them the same way.
        ATTRS_7F0400A1_2 = new int[]{2130968737, 2130969866};
        // The same pair sits at positions 62 and 63 of ATTRS_0101000E_74 and at positions 7 and 8
        // of ATTRS_7F04014E_11.
        ATTRS_7F0403F5_2 = new int[]{2130969589, 2130969597};
        ATTRS_7F0404B9_7 = new int[]{2130969785, 2130969786, 2130969787, 2130969788, 2130969840, 2130969841, 2130969842};
        // Shares its last two ids, 16844159 and 2130969311, with ATTRS_01010034_3, so INDEX_1 and
        // INDEX_2 select the same ids from either table; only position 0 differs.
        ATTRS_010104B6_3 = new int[]{16843958, 16844159, 2130969311};
        // Its first id, 16842804, is shared with the seven other 0x01010034 tables, and its last
        // two match ATTRS_010104B6_3.
        ATTRS_01010034_3 = new int[]{16842804, 16844159, 2130969311};
        ATTRS_7F040055_3 = new int[]{2130968661, 2130968807, 2130969225};
        // INDEX_0 to INDEX_4 cover all five positions, the last selecting 2130969808.
        ATTRS_7F0402F3_5 = new int[]{2130969331, 2130969333, 2130969476, 2130969670, 2130969808};
        ATTRS_0101000E_6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Begins with thirteen ids below 0x7F040000, from 16842754 to 16843375, before any larger
        // one.
        ATTRS_01010002_23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625, 2130968903, 2130969166, 2130969167, 2130969484, 2130969603, 2130969830};
        ATTRS_010100AE_9 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969533, 2130969663};
        ATTRS_7F04034D_6 = new int[]{2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426};
        ATTRS_7F040034_10 = new int[]{2130968628, 2130968631, 2130968994, 2130969466, 2130969468, 2130969512, 2130969538, 2130969539, 2130969540, 2130969849};
        ATTRS_7F04038F_2 = new int[]{2130969487, 2130969490};
        ATTRS_7F04003A_6 = new int[]{2130968634, 2130968953, 2130969235, 2130969427, 2130969467, 2130969607};
        ATTRS_7F04018B_2 = new int[]{2130968971, 2130969236};
        ATTRS_7F040471_3 = new int[]{2130969713, 2130969714, 2130969715};
        ATTRS_01010155_5 = new int[]{16843093, 16843097, 16843173, 2130969334, 2130969589};
        ATTRS_7F040026_16 = new int[]{2130968614, 2130968661, 2130969017, 2130969191, 2130969192, 2130969197, 2130969198, 2130969202, 2130969203, 2130969204, 2130969218, 2130969219, 2130969220, 2130969221, 2130969230, 2130969396};
        ATTRS_7F040234_8 = new int[]{2130969140, 2130969200, 2130969398, 2130969496, 2130969501, 2130969503, 2130969589, 2130969597};
        // Begins with four ids below 0x7F040000, and ids 2130969589 and 2130969597 sit at
        // positions 29 and 30.
        ATTRS_010100B3_36 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968702, 2130968986, 2130968987, 2130969005, 2130969017, 2130969140, 2130969192, 2130969194, 2130969196, 2130969197, 2130969198, 2130969199, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969217, 2130969219, 2130969221, 2130969223, 2130969396, 2130969589, 2130969597, 2130969664, 2130969665, 2130969666, 2130969667, 2130969831};
        ATTRS_7F0400E4_2 = new int[]{2130968804, 2130969712};
        ATTRS_7F040042_19 = new int[]{2130968642, 2130968991, 2130968992, 2130968993, 2130969310, 2130969385, 2130969393, 2130969472, 2130969480, 2130969492, 2130969567, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969832, 2130969833, 2130969834};
        ATTRS_01010176_3 = new int[]{16843126, 16843465, 2130969493};
        ATTRS_7F040431_1 = new int[]{2130969649};
        ATTRS_010100DC_5 = new int[]{16842972, 16843551, 2130969277, 2130969467, 2130969875};
        ATTRS_7F040316_1 = new int[]{2130969366};
        ATTRS_7F04034A_2 = new int[]{2130969418, 2130969867};
        ATTRS_7F040397_2 = new int[]{2130969495, 2130969502};
        // Its three ids below 0x7F040000 come first, and positions 3 to 7 hold the consecutive ids
        // 2130969072 to 2130969076.
        ATTRS_010100C4_12 = new int[]{16842948, 16842987, 16842993, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969237, 2130969565, 2130969625, 2130969640};
        ATTRS_7F040262_1 = new int[]{2130969186};
        ATTRS_7F040073_1 = new int[]{2130968691};
        ATTRS_01010034_13 = new int[]{16842804, 16843087, 16843088, 2130968661, 2130968972, 2130968974, 2130969017, 2130969130, 2130969148, 2130969476, 2130969661, 2130969662, 2130969806};
        ATTRS_01010034_29 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968644, 2130968651, 2130968661, 2130968809, 2130968890, 2130968973, 2130969136, 2130969140, 2130969148, 2130969168, 2130969234, 2130969541, 2130969542, 2130969576, 2130969577, 2130969578, 2130969668, 2130969677, 2130969865, 2130969876};
        ATTRS_7F040166_10 = new int[]{2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
        // Positions 0 to 6 hold the consecutive ids 2130968910 to 2130968916, named by INDEX_0 to
        // INDEX_6. INDEX_9 and INDEX_10 select 2130969661 and 2130969662.
        ATTRS_7F04014E_11 = new int[]{2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969589, 2130969597, 2130969661, 2130969662};
        // Its first five ids are the first five of ATTRS_0101011F_24, so INDEX_2 to INDEX_4 of
        // either table select the same ids; positions 5 to 7 then diverge.
        ATTRS_0101011F_8 = new int[]{16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968933, 2130969589, 2130969597};
        ATTRS_0101000E_25 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969138, 2130969139, 2130969228, 2130969229, 2130969419, 2130969783, 2130969784, 2130969789, 2130969790, 2130969791, 2130969795, 2130969796, 2130969797, 2130969801, 2130969802, 2130969803, 2130969836, 2130969837, 2130969838, 2130969843};
        ATTRS_7F040416_3 = new int[]{2130969622, 2130969623, 2130969624};
        // Shares only its first id, 16843039, with the other 0x0101011F tables. INDEX_1 selects
        // 2130968612, so constants from those tables do not carry over.
        ATTRS_0101011F_10 = new int[]{16843039, 2130968612, 2130968632, 2130968658, 2130968661, 2130968662, 2130969017, 2130969386, 2130969589, 2130969597};
        ATTRS_010100B2_5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969528};
        // The second id, 2130968901, is the first id of ATTRS_7F040145_5, built a few lines below.
        ATTRS_010100D0_2_ALT = new int[]{16842960, 2130968901};
        // Holds the same six values, in the same order, as the array assigned to ATTRS_0101011C_6
        // earlier, yet it is built by its own new int[]; changes to either one stay local to that
        // array.
        ATTRS_0101011C_6_ALT = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Only id is 16843161, which is also the first id of ATTRS_01010199_4.
        ATTRS_01010199_1 = new int[]{16843161};
        ATTRS_7F04018F_1 = new int[]{2130968975};
        // Its first two ids, 16843044 and 16843045, are smaller than the 16843074 the name refers
        // to, which sits at position 2.
        ATTRS_01010142_14 = new int[]{16843044, 16843045, 16843074, 2130969608, 2130969633, 2130969679, 2130969680, 2130969682, 2130969792, 2130969793, 2130969794, 2130969835, 2130969845, 2130969846};
        ATTRS_7F04050A_1 = new int[]{2130969866};
        ATTRS_01010002_3 = new int[]{16842754, 16842994, 16843087};
        // Positions 0 to 21 hold the consecutive ids 2130969683 to 2130969704. After that the
        // table skips 2130969705 and 2130969708, so INDEX_25 selects 2130969710 rather than
        // 2130969708.
        ATTRS_7F040453_27 = new int[]{2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969706, 2130969707, 2130969709, 2130969710, 2130969711};
        // Its INDEX constants reach position 14, which holds 2130969716. The last entry, at 15, is
        // 2130969771.
        ATTRS_01010095_16 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969118, 2130969127, 2130969716, 2130969771};
        ATTRS_7F0404A6_1 = new int[]{2130969766};
        // Position 73, the last, holds 2130969676, matching INDEX_73, and position 0 holds
        // 16842766.
        ATTRS_0101000E_74 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968954, 2130968955, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969046, 2130969142, 2130969143, 2130969144, 2130969145, 2130969151, 2130969152, 2130969153, 2130969154, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969521, 2130969522, 2130969523, 2130969530, 2130969531, 2130969532, 2130969589, 2130969597, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969674, 2130969675, 2130969676};
        // Positions 1 and 2 hold the consecutive ids 2130969031 and 2130969032, where the plain
        // three-entry table holds 16844159 and 2130969311.
        ATTRS_01010034_3_ALT = new int[]{16842804, 2130969031, 2130969032};
        // Begins with 16842927 and 16843072, then holds 28 ids above 0x7F040000, among them the
        // run 2130968904 to 2130968909 also found in ATTRS_7F04004C_29.
        ATTRS_010100AF_30 = new int[]{16842927, 16843072, 2130968728, 2130968817, 2130968818, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130969330, 2130969332, 2130969387, 2130969396, 2130969474, 2130969475, 2130969528, 2130969669, 2130969671, 2130969672, 2130969807, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969818, 2130969819};
        ATTRS_01010034_8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661};
        // Every one of its twelve ids also appears in ATTRS_0101031F_19, which additionally holds
        // 16843551 and six larger ids.
        ATTRS_01010320_12 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969847};
        ATTRS_010100D0_11 = new int[]{16842960, 2130968650, 2130968897, 2130968898, 2130969010, 2130969236, 2130969464, 2130969512, 2130969641, 2130969848, 2130969850};
        // Shares its first id with position 1 of ATTRS_010100D0_2_ALT, and positions 1 to 4 hold
        // the consecutive ids 2130969560 to 2130969563.
        ATTRS_7F040145_5 = new int[]{2130968901, 2130969560, 2130969561, 2130969562, 2130969563};
        // Its first id, 16842752, is exactly 0x01010000, the lowest first id of any table here.
        ATTRS_01010000_5 = new int[]{16842752, 16842970, 2130969497, 2130969500, 2130969781};
        ATTRS_010100D4_3 = new int[]{16842964, 2130968661, 2130968662};
        // Its one id, 16842948, is the shared first id of the other five 0x010100C4 tables.
        ATTRS_010100C4_1 = new int[]{16842948};
        // The last statement of the block. Once it has run, every field holds its value, and a
        // read of any field from another class sees the finished tables.
        ATTRS_010100D0_3 = new int[]{16842960, 16842994, 16842995};
    }
}
