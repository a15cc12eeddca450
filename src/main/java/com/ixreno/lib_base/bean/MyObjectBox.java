/*
 * Describes the ObjectBox store schema and hands it to a BoxStoreBuilder. getModel lists the five
 * entities: for each, its id and uid, its last property id, and every property with name, type,
 * id, uid and flags. It then serialises the whole model as bytes. builder wraps those bytes and
 * registers the five _ info classes that map the fields. Names, types and ids here must agree with
 * the entity classes, because the store matches stored data to the model by these ids.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The store's model: the five entities with the entity and property ids of their _ files. The
 * uids were made up for this model, as no store was written with an earlier one.
 */
public class MyObjectBox {

    /**
     * Returns an unbuilt builder, so the caller can set further options before build opens the
     * store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BatteryDetailBean_.__INSTANCE);
        builder.entity(BaoCuoBean_.__INSTANCE);
        builder.entity(BleBean_.__INSTANCE);
        builder.entity(ChangeNameBean_.__INSTANCE);
        builder.entity(ParameterBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id must be the highest id of any entity: here ParameterBean's 9, with
        // the same uid. The entities use ids 2, 6, 7, 8 and 9, so a new entity would take 10.
        modelBuilder.lastEntityId(9, 7327422338368579034L);
        // Both are zero because no property here has an index flag and no entity declares a
        // relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder;
        // Each entity opens with entity(name) and closes with entityDone. The name matches the
        // entity's class name.
        entityBuilder = modelBuilder.entity("BatteryDetailBean");
        // lastPropertyId gives the entity's highest property id with its uid, here 55 of
        // nominalCapacity. Ids follow no listing order and skip 23 and 33, so a new property takes
        // 56 and this value must move with it.
        entityBuilder.id(2, 7939533002913308785L).lastPropertyId(55, 5520954924214935663L);
        // Every entity here has this flag, so its class needs a constructor without arguments, as
        // BaoCuoBean and ChangeNameBean have.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("data", PropertyType.String).id(1, 8255945768375985217L);
        entityBuilder.property("instDate", PropertyType.String).id(2, 2591594508047417870L);
        // Primitive fields carry NOT_NULL: this long, the three booleans below, and later the int
        // and float columns. The String columns may hold null.
        entityBuilder.property("instDateL", PropertyType.Long).id(53, 7075032128093855031L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mac", PropertyType.String).id(3, 4999915698425462982L);
        entityBuilder.property("name", PropertyType.String).id(4, 9110742428249088928L);
        // The ID flag marks the long key. Here it sits on property 5, while the other four
        // entities have it as property 1.
        entityBuilder.property("id", PropertyType.Long).id(5, 6076472605004350206L).flags(PropertyFlags.ID);
        entityBuilder.property("totalVoltage", PropertyType.String).id(6, 5166384277984982253L);
        entityBuilder.property("totalVoltage3", PropertyType.String).id(45, 4369244894556901862L);
        entityBuilder.property("current", PropertyType.String).id(7, 6037934645418593027L);
        entityBuilder.property("residualCapacity", PropertyType.String).id(8, 1426497324501492090L);
        entityBuilder.property("standarCapacity", PropertyType.String).id(9, 8474215518875777840L);
        entityBuilder.property("cycles", PropertyType.String).id(10, 5900046030914287858L);
        entityBuilder.property("dateOfProduction", PropertyType.String).id(11, 1144647324170371245L);
        entityBuilder.property("equilibrium", PropertyType.String).id(12, 1436870167085410715L);
        entityBuilder.property("equilibriumHigh", PropertyType.String).id(13, 9069563699120958737L);
        entityBuilder.property("ProtectionOfState", PropertyType.String).id(14, 5468979876945472205L);
        entityBuilder.property("state", PropertyType.String).id(29, 2495176786636778166L);
        entityBuilder.property("SoftwareVersion", PropertyType.String).id(15, 2039490340545763086L);
        entityBuilder.property("residualCapacityPercentage", PropertyType.String).id(16, 209276389393961723L);
        entityBuilder.property("controlState", PropertyType.String).id(17, 6095587476687738201L);
        entityBuilder.property("isCharge", PropertyType.Bool).id(18, 2462436503901125570L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isDisCharge", PropertyType.Bool).id(19, 7031360312103811508L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("weakCurrent", PropertyType.Bool).id(41, 4494227788531773042L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("batteryNumber", PropertyType.String).id(20, 5325206972041501073L);
        entityBuilder.property("numberNTC", PropertyType.String).id(21, 7840264300852247842L);
        entityBuilder.property("temperature", PropertyType.String).id(22, 7808681871385777638L);
        entityBuilder.property("temperatureMOS", PropertyType.String).id(44, 5500605923754299051L);
        entityBuilder.property("temperaturePower", PropertyType.String).id(46, 6983594778859486921L);
        entityBuilder.property("temperatureMax", PropertyType.String).id(26, 2913626773384097629L);
        entityBuilder.property("temperatureMin", PropertyType.String).id(27, 7634287638023390867L);
        entityBuilder.property("maxVoltage", PropertyType.String).id(24, 7116876820014891869L);
        entityBuilder.property("minVoltage", PropertyType.String).id(25, 1464934843650811925L);
        entityBuilder.property("minVoltageIndex", PropertyType.String).id(50, 1699877862261286280L);
        entityBuilder.property("maxVoltageIndex", PropertyType.String).id(51, 4153190615874927905L);
        entityBuilder.property("averageVoltage", PropertyType.String).id(52, 3273659347069858121L);
        entityBuilder.property("difVoltage", PropertyType.String).id(54, 228665878704619961L);
        entityBuilder.property("hsoc", PropertyType.String).id(28, 6673638816274139332L);
        entityBuilder.property("serialNumber", PropertyType.String).id(30, 1214959887525495613L);
        entityBuilder.property("SOH", PropertyType.String).id(31, 2200583025492508621L);
        entityBuilder.property("workState", PropertyType.String).id(32, 812701950752956099L);
        entityBuilder.property("bootVersion", PropertyType.String).id(40, 7706497118953046734L);
        entityBuilder.property("updateName", PropertyType.String).id(43, 2973490743829798879L);
        entityBuilder.property("fullCapacity", PropertyType.String).id(34, 7601567145949380354L);
        // nominalCapacity holds the highest id, 55, and its uid is repeated in lastPropertyId
        // above, so the two must stay in step.
        entityBuilder.property("nominalCapacity", PropertyType.String).id(55, 5520954924214935663L);
        entityBuilder.property("dischargeTime", PropertyType.String).id(35, 3588597919747295982L);
        entityBuilder.property("chargeTime", PropertyType.String).id(36, 763667655558862107L);
        entityBuilder.property("chargeIntervalNow", PropertyType.String).id(37, 6605479689369753181L);
        entityBuilder.property("chargeIntervalMore", PropertyType.String).id(38, 5318320271000030320L);
        entityBuilder.property("hardwareVersion", PropertyType.String).id(39, 4237861084967806859L);
        entityBuilder.property("SamplingCorrection", PropertyType.String).id(49, 1217275635575159817L);
        entityBuilder.property("errTimes", PropertyType.String).id(42, 4959378418404660657L);
        entityBuilder.property("password", PropertyType.String).id(47, 5465129064253535732L);
        entityBuilder.property("batteryModel", PropertyType.String).id(48, 7574904153553008299L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("BaoCuoBean");
        // BaoCuoBean's eight properties use ids 1 to 8, so lastPropertyId is 8, the id of isErr.
        entityBuilder.id(6, 5525915720655220055L).lastPropertyId(8, 4223381891416398987L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1690906005956023353L).flags(PropertyFlags.ID);
        entityBuilder.property("mac", PropertyType.String).id(2, 790991803000718308L);
        entityBuilder.property("bleName", PropertyType.String).id(3, 38605835749703521L);
        // name and nameShort are Int columns because the class keeps string resource ids in int
        // fields.
        entityBuilder.property("name", PropertyType.Int).id(4, 418223216610283940L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("nameShort", PropertyType.Int).id(5, 420780957953444376L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("nameShortStr", PropertyType.String).id(6, 4153993366840001982L);
        entityBuilder.property("date", PropertyType.String).id(7, 8297721542036379404L);
        // isErr is stored as a non-null boolean, so every alarm row has a definite tripped state.
        entityBuilder.property("isErr", PropertyType.Bool).id(8, 4223381891416398987L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("BleBean");
        // BleBean uses property ids 1 to 4, with rssi last.
        entityBuilder.id(7, 423817627283745340L).lastPropertyId(4, 7802748515938568218L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1572693476266688218L).flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 5107061920691932435L);
        entityBuilder.property("mac", PropertyType.String).id(3, 3725757722371732455L);
        // rssi is a primitive int column, hence NOT_NULL.
        entityBuilder.property("rssi", PropertyType.Int).id(4, 7802748515938568218L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("ChangeNameBean");
        // ChangeNameBean has three properties, ids 1 to 3, with name last.
        entityBuilder.id(8, 3350733575198232545L).lastPropertyId(3, 3238644495829588349L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 4041001030021351403L).flags(PropertyFlags.ID);
        entityBuilder.property("mac", PropertyType.String).id(2, 716008649902777851L);
        entityBuilder.property("name", PropertyType.String).id(3, 3238644495829588349L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("ParameterBean");
        // ParameterBean has entity id 9, which lastEntityId above repeats with the same uid.
        entityBuilder.id(9, 7327422338368579034L).lastPropertyId(3, 7696449455947910505L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1065775179963919725L).flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 1463626340233537086L);
        // This Float column is flagged NOT_NULL, so it stores a primitive float.
        entityBuilder.property("value", PropertyType.Float).id(3, 7696449455947910505L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
        // Serialises the model into the bytes that builder passes to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }
}
