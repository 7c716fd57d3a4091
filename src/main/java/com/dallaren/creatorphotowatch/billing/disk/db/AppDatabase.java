/*
 * Declares the abstract database type for subscription records; its single abstract method hands
 * out the subscription DAO.
 */
package com.dallaren.creatorphotowatch.billing.disk.db;

import b1.q_2;

import dao.SubscriptionDao;

public abstract class AppDatabase extends q_2 {

    public static volatile AppDatabase instance;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion();

    public abstract SubscriptionDao subscriptionDao();

    public static final class Companion {}
}
